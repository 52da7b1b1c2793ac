/*
 * Declares a single no-argument onDismiss callback for implementers.
 */
package it.dalvara.dea.view.topup

interface OnHomeTopUpDismissDialogListener
{
    fun onDismiss()
}
