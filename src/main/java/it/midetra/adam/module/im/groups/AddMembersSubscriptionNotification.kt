/*
 * Turns an add-members result into a subscription event for listeners, carrying the updated chat,
 * the added members and the current user as trigger. The trigger is null without a profile, and
 * the member list is read from the holder at invoke time.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.UserProfile
import kotlin.jvm.internal.Ref

internal class AddMembersSubscriptionNotification(
    private val chat: Chat,
    private val chatMemberAdded: Ref.ObjectRef<MutableList<ChatMember>>,
    private val userProfile: UserProfile?
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onSubscriptionEvent(
            event = GroupSubscriptionChangeEvent(
                group = chat,
                members = chatMemberAdded.element,
                trigger = userProfile?.user
            )
        )
    }
}
