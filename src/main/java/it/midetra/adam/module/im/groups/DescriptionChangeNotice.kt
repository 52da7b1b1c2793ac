/*
 * Sends a description change event to a listener. The old value is taken from group, and the new
 * description must be non-null or !! throws.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

internal class DescriptionChangeNotice(
    private val chat: Chat, private val triggerUser: User?,
    private val group: Chat, private val description: String?
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onDescriptionChangeEvent(
            GroupValueEvent(
                chat, triggerUser, group.description, description!!
            )
        )
    }
}
