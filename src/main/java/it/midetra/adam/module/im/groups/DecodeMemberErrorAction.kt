/*
 * Listener action that reports a malformed result with the fixed code GRP_001, naming in its text
 * the field that could not be read.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class DecodeMemberErrorAction(
    private val fieldName: String
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_001",
                "Malformed result message! Invalid or no '$fieldName' field found!"
            )
        )
    }
}
