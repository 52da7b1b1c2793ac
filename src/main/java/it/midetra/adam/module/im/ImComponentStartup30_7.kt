package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Leaves the builder unchanged, so this branch adds no steps.
 */
internal object ImComponentStartup30_7 : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
    }
}
