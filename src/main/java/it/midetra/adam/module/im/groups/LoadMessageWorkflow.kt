/*
 * Workflow builder that hands the builder to the group configuration's manageGetGroupInfoMessage,
 * which defines the steps; this class adds none of its own.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

class LoadMessageWorkflow(private val groupConfiguration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        groupConfiguration.manageGetGroupInfoMessage(builder)
    }

}
