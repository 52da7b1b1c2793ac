/*
 * Listener callback that wraps the group and the optional triggering user in a GroupEvent for
 * onDestroyEvent.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

internal class DestroyEventNotifier(
    private val group: Chat,
    private val user: User?
): (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onDestroyEvent(GroupEvent(group = group, user = user))
    }
}
