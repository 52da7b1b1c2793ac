package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow configuration that adds no steps to the builder it receives.
 */
internal object EmptyDeliveredWorkflow : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {}
}
