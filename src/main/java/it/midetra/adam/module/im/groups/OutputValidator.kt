package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

internal class OutputValidator(private val outputVerb: String): (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        // Accepts only group chats in the chat domain that carry the configured verb.
        return message.verb == outputVerb &&
                message.domain == "chat" &&
                message.hasValue("chat_type", "group")
    }
}
