/*
 * Workflow step that looks up whether a conversation exists for the first message's address and
 * stores the boolean under conversationExists in the context data.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

internal class ConversationExistsAction(
        private val component: ImComponent
) : (AdamWorkflowContext) -> Unit {

    override fun invoke(context: AdamWorkflowContext) {
        AdamLogger.i("Imcomponent", "CREATE_CHAT single")
        val arguments = context.first.arguments
        // THREAD takes precedence over CONTACT_ADDRESS when both are present.
        val address = if (arguments.has("THREAD")) arguments.getString("THREAD") else arguments.getString("CONTACT_ADDRESS")
        context.data.add("conversationExists", component.conversationExists(address))
    }
}
