/*
 * Checks that the last message's message_id argument matches the SOURCE_IDENTIFIER that
 * PrepareXmppMessage stored, with case taken into account. Without that key the result is false.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsSourceReceipt : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return if (context.data.has("SOURCE_IDENTIFIER")) {
            val messageId = context.last.arguments.getString("message_id", true)
            messageId.equals(context.data.getString("SOURCE_IDENTIFIER", false), false)
        } else false
    }
}
