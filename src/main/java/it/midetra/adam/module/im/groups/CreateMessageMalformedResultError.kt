/*
 * A singleton that reports GRP_ERR_005 when the host reply cannot be mapped to a Chat.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object CreateMessageMalformedResultError :
    (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("GRP_ERR_005", "Malformed result message!"))
    }
}
