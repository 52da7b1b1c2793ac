/*
 * Sends onTitleChangeEvent a GroupValueEvent of chat, the trigger user, the group's title and
 * title; the Ref holders are read when invoked, not when constructed.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import kotlin.jvm.internal.Ref

class TitleChangeNotifier(val chat: Chat, val triggerUser: Ref.ObjectRef<User>, val group : Ref.ObjectRef<Chat>, val title: Ref.ObjectRef<String>): (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onTitleChangeEvent(GroupValueEvent(chat, triggerUser.element, group.element.title, title.element))
    }
}
