/*
 * True only when the context data's CONVERSATION_TYPE, which PrepareXmppMessage sets, is GROUP or
 * CHAT.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsGroupOrChatConversation : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.data.hasValue("CONVERSATION_TYPE", "GROUP") ||
                context.data.hasValue("CONVERSATION_TYPE", "CHAT")
    }
}
