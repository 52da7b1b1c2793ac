/*
 * Reports a host-side failure of group creation as GRP_ERR_003. The host error becomes the cause,
 * and the message names the group's identifier and title.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class CreateMessageGroupErrorNotice(
    private val group: Chat, private val error: EimeError
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_ERR_003",
                "Error during group creation ${group.identifier}:${group.title}",
                error
            )
        )
    }
}
