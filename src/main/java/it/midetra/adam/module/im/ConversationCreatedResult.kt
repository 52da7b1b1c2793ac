/*
 * Builds the success reply for a created conversation. It takes the message identifier and TITLE
 * argument from the first message, and the CONVERSATION_ID and CONTACT_ADDRESS that
 * CreateConversationStep stored in the context data.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val ConversationCreatedResult: (AdamWorkflowContext) -> EimeMessageObject? = { context ->
    EimeMessageObject().apply {
        add("MESSAGE_ID", context.first.identifier)
        add("CHAT_ID", context.data.getString("CONVERSATION_ID"))
        add("CONTACT_ADDRESS", context.data.getString("CONTACT_ADDRESS"))
        add("TITLE", context.first.arguments.getString("TITLE"))
    }
}
