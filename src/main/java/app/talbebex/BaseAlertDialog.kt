// Written from its caller (IncompatibleOffersDialog), which this tree lacks: the icon, title,
// message and two-button sheet of the change-offer flow, the same base as dialog.BaseInfoDialog.
package app.talbebex

/** The icon, title, message and two-button sheet; the dialog fills it in bindViews. */
typealias BaseAlertDialog = dialog.BaseInfoDialog
