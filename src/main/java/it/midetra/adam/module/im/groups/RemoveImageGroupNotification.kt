/*
 * Deferred notification that tells each listener it is applied to that a chat's image was removed
 * by the given user.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

internal class RemoveImageGroupNotification(
    private val chat: Chat,
    private val triggerUser: User
) : ((GroupEventsListener) -> Unit) {

    override fun invoke(listener: GroupEventsListener) {
        listener.onImageRemovedEvent(GroupEvent(chat, triggerUser))
    }
}
