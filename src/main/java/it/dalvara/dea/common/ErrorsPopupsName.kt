/*
 * Holds the fragment tags and the log tag used by the error-dialog helpers.
 */
package it.dalvara.dea.common

object ErrorsPopupsName {

    val dialogLogTag = "ERROR_DIALOG_LOG"
    val genericErrorDialogTag = "generic_error_dialog"
    val backErrorDialogTag = "back_error_dialog"
}
