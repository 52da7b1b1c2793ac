/*
 * Forwards an affiliation subscription event to listeners; the owner is read from the holder only
 * when invoked and may be null.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import kotlin.jvm.internal.Ref

internal class AffiliationSubscriptionNotification(
    private val group: Chat,
    private val chatMembers: List<ChatMember>,
    private val ownerUser: Ref.ObjectRef<User>
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onSubscriptionEvent(GroupSubscriptionChangeEvent(group, chatMembers, ownerUser.element))
    }
}
