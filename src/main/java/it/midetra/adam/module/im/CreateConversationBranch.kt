/*
 * Branch for a new conversation. CreateConversationStep must run first, because
 * ConversationCreatedResult reads the CONVERSATION_ID and CONTACT_ADDRESS that the step stores.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class CreateConversationBranch(private val component: ImComponent) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.apply {
            exec(CreateConversationStep(component))

            success(ConversationCreatedResult)
        }
    }
}
