/*
 * Listener action that wraps a group, its removed members and the possibly null user who triggered
 * the removal into a subscription change event for onUnsubscriptionEvent.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

internal class UnsubscriptionEventAction(
    private val group: Chat,
    private val members: List<ChatMember>,
    private val triggerUser: User?
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onUnsubscriptionEvent(
            GroupSubscriptionChangeEvent(
                group,
                members,
                triggerUser
            )
        )
    }
}
