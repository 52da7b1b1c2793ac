/*
 * Listener callback that delivers a role-change event built from the chat, the possibly null
 * triggering user and the given member.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

/**
 * triggerUser may be null.
 */
internal class RoleChangeNotification(
    private val chat: Chat,
    private val triggerUser: User?,
    private val newMember: ChatMember
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onRoleChanged(GroupRoleChangeEvent(chat, triggerUser, newMember))
    }
}
