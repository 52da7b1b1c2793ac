/*
 * A singleton that reports GRP_ERR_004 to a listener when the creation reply has no 'owner' field
 * in its arguments.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object CreateMessageMissingOwnerError :
    (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_ERR_004", "Malformed result message! No 'owner' field found!"
            )
        )
    }
}
