/*
 * Workflow step run on a successful reply: it resolves the group from the last message, stores it,
 * then removes its image in the database and notifies, passing the current profile's user.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.services.logging.AdamLogger

internal class RemoveImageAction(
    private val groupConfiguration: GroupConfiguration,
    private val builder: Workflow.WorkflowBuilder
) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        val group = groupConfiguration.groupFromMessage(context.last)
        // With no matching group the step logs the identifier argument and marks the workflow
        // failed, without touching storage.
        if (group == null) {
            AdamLogger.e(
                context.javaClass.canonicalName,
                "Group not found ${context.last.arguments?.getString("identifier")}"
            )
            builder.failure()
            return
        }
        groupConfiguration.conversationRepository.chatStore(group, true)
        // The user passed on is null when no profile is found.
        groupConfiguration.removeImageGroupOnDbAndNotify(
            group,
            groupConfiguration.userRepository.findUserProfile()?.user
        )
    }

}
