package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Failure branch: a failed reply is only reported to monitoring.
 */
internal val ImComponentStartup13_2_6: Workflow.WorkflowBuilder.() -> Unit = {
    failure(ImComponentStartup13_2_6_1)
}
