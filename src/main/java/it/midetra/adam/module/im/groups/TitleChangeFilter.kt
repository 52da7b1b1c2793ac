/*
 * Matches change_title requests in the chat domain whose chat_type is group; all three conditions
 * must hold.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

internal object TitleChangeFilter : Function1<EimeMessage, Boolean>{
    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "change_title" && message.domain == "chat" && message.hasValue("chat_type", "group")
    }
}
