/*
 * Listener action sending a role-change event for the second member; the trigger user is read from
 * the shared Ref when invoked, so assignments made after construction are seen.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import kotlin.jvm.internal.Ref

internal class RoleChangedSecondAction(
    private val chat: Chat,
    private val triggerUser: Ref.ObjectRef<User>,
    private val secondMember: ChatMember
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onRoleChanged(
            GroupRoleChangeEvent(
            chat,
            triggerUser.element,
            secondMember
        )
        )
    }
}
