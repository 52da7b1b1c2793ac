/*
 * Failure branch for a KO upload result, which hands the step to FailureMonitorAction.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal object FailureConfig : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.failure(FailureMonitorAction)
    }
}
