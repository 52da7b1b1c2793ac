/*
 * Builds the chat-creation workflow. Messages matching ConversationTypeFilter go to
 * ConversationWorkflow; group-type requests must pass HasTitle before branching on an avatar
 * image.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class CreateChatWorkflow(private val component: ImComponent) : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.choice(ConversationTypeFilter, ConversationWorkflow(component))
        builder.choice(IsGroupType) {

            assert(HasTitle)

            choice(HasImagePath, UploadAvatarWorkflow(component))

            // When the first message's arguments lack IMAGE_PATH, the group is created directly by
            // sendCreateGroup on this builder scope.
            choice({ context: AdamWorkflowContext -> !context.first.arguments.has("IMAGE_PATH") }) {

                this@CreateChatWorkflow.component.sendCreateGroup(this)
            }
        }
    }
}
