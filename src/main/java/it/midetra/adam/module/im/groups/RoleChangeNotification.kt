package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import kotlin.jvm.internal.Ref

/**
 * Values are taken from the refs when each listener is invoked, and triggerUser may be null.
 */
internal class RoleChangeNotification(
    private val chat: Chat,
    private val triggerUser: Ref.ObjectRef<User?>,
    private val newMember: Ref.ObjectRef<ChatMember>
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onRoleChanged(GroupRoleChangeEvent(chat, triggerUser.element, newMember.element))
    }
}
