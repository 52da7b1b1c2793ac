package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Adds no steps; SendPushWorkflow passes it as the follow-up of the push send.
 */
internal object EmptyPushWorkflow: (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {}
}
