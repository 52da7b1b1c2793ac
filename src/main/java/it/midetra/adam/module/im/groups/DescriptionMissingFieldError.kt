/*
 * A singleton that reports error code GRP_001 when a result message lacks the 'description' field.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object DescriptionMissingFieldError :
    (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_001",
                "Malformed result message! No 'description' field found!"
            )
        )
    }
}
