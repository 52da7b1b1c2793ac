/*
 * Adds a group-deletion branch to a workflow: messages whose TYPE argument is GROUP run a step
 * that removes the conversation, then a success step. On success a CHAT_DELETED event goes out on
 * OUTPUT, and the reply pairs the triggering message id with the chat id.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Delete a group workflow implementation
 */
internal class DeleteGroupWorkflow(val component: ImComponent) : ((Workflow.WorkflowBuilder) -> Unit) {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.choice({ it: AdamWorkflowContext -> it.first.arguments.getString("TYPE") == "GROUP" }) {
            it.exec { context ->
                component.apply {
                    val groupId = context.first.arguments.getString("GROUP_IDENTIFIER")
                    // The group id is saved into context data before the existence check, so the
                    // success step can read it back under group_identifier.
                    context.data.add("group_identifier", groupId)

                    // A missing chat aborts the step with IM_ERR_007 before anything is deleted.
                    if (!conversationExists(groupId)) {
                        throw Exception("IM_ERR_007, Chat not found!")
                    }
                    deleteConversationById(groupId)
                }
            }
            it.success { success ->
                val groupId = success.data.getString("group_identifier")

                val delegate = component.delegate
                val payload = EimeMessage("CHAT_DELETED")
                payload.arguments.add("CHAT_ID", groupId)
                payload.arguments.add("CHAT_TYPE", ConversationType.GROUP.toString())
                delegate.emitMessage("OUTPUT", payload)

                val msg = EimeMessageObject()
                msg.add("MESSAGE_ID", success.first.identifier)
                msg.add("CHAT_ID", groupId)
                msg
            }
        }
    }
}
