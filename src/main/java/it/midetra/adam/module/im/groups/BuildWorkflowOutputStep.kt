package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

/**
 * Adds one send step labelled "TL_OUTPUT"; onDone is not called here but passed on to
 * GroupResultSetup.
 */
class BuildWorkflowOutputStep(val onDone: ((WorkflowBuilder) -> Unit)): (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.send("TL_OUTPUT", GroupLastMessageSelector, GroupResultSetup(onDone))
    }
}
