/*
 * Reports to a listener, under GRP_ERR_001, that creating a group failed because no user profile
 * was found, naming the group as identifier:title.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class GroupCreateProfileError(private val group: Chat): (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_ERR_001",
                "Error during group creation " + group.identifier + ":" + group.title +
                    " User profile not found."
            )
        )
    }

}
