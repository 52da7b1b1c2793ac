/*
 * Reports a failed group creation to a listener as GRP_ERR_002, naming the group by its identifier
 * and title joined with a colon.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class GroupCreateError(private val group: Chat): (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_ERR_002",
                "Error during group creation " + group.identifier + ":" + group.title
            )
        )
    }

}
