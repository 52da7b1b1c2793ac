/*
 * Matches messages with verb remove_avatar, domain chat and a chat_type value of group; all three
 * must hold.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

object IsRemoveAvatarChatGroupMessage : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "remove_avatar" && message.domain == "chat" && message.hasValue("chat_type", "group")
    }
}
