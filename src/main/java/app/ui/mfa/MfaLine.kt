/*
 * Row model pairing a line string with a mutable selection flag.
 */
package app.ui.mfa

data class MfaLine(
    val line: String,
    var selected: Boolean
)
