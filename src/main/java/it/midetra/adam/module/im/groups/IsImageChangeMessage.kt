/*
 * Filter that matches only messages in the chat domain with the verb change_avatar and a chat_type
 * value of group.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

internal object IsImageChangeMessage : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "change_avatar"
                && message.domain == "chat"
                && message.hasValue("chat_type", "group")
    }
}
