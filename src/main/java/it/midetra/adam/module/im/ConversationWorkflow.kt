/*
 * Defines the conversation-creation flow. ConversationExistsAction runs first, then the flow
 * branches on the conversationExists flag in the context data: true ends in
 * ConversationExistsFailure, and false runs CreateConversationBranch.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class ConversationWorkflow(private val component: ImComponent) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.apply {
            exec(ConversationExistsAction(component))

            choice(IsConversationExists, ConversationExistsFailure)

            choice(IsNewConversation, CreateConversationBranch(component))
        }
    }
}
