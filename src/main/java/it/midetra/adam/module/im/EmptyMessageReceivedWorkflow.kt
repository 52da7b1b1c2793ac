/*
 * Workflow builder function that adds no steps, so applying it leaves the builder unchanged.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal object EmptyMessageReceivedWorkflow : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
    }
}
