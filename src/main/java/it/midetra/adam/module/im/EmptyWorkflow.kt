package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Leaves the given workflow builder unchanged, registering no steps or result handlers.
 */
internal object EmptyWorkflow : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {}

}
