/*
 * Builds a workflow branch that runs DownloadAvatarAction with the shared group configuration and
 * then ends the branch with success.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

class DownloadAvatarBuilder(private val groupConfiguration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(DownloadAvatarAction(groupConfiguration))
        builder.success()
    }
}
