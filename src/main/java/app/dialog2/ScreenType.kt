/*
 * Dialog variants; each selects default texts and buttons in AppMessageDialog.
 */
package app.dialog2

enum class ScreenType {
    SUGGESTED_UPDATE,
    APP_UNAVAILABLE,
    MUST_UPDATE,
    INFO
}
