/*
 * Listener action reporting a malformed result with code GRP_001, whose text embeds the string
 * form of the given arguments object, which may be null.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError

internal class MalformedResultAction(
    private val arguments: EimeMessageObject?
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_001",
                "Malformed result message! Invalid or no $arguments field found!"
            )
        )
    }
}
