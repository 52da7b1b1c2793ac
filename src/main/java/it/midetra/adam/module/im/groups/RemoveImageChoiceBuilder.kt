/*
 * Builds a workflow branch that runs RemoveImageGroupAction with the shared configuration and then
 * ends the branch with success.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

class RemoveImageChoiceBuilder(private val groupConfiguration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(RemoveImageGroupAction(groupConfiguration))
        builder.success()
    }
}
