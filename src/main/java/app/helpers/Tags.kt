package app.helpers

/**
 * Fragment tags of the message dialogs that the show*Dialog helpers open, and their log tag.
 * hasErrorFragment looks the dialogs up by these tags, so one error dialog shows at a time.
 */
object Tags {
    const val TAG = "DIALOGS"
    const val TAG_ERROR = "error_dialog"
    const val TAG_BACK_ERROR = "back_error_dialog"
}
