package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Predicates are checked in this order; the third pair handles KO replies.
 */
internal val ImComponentStartup13_2: Workflow.WorkflowBuilder.() -> Unit = {
    onResult(ImComponentStartup13_2_1, ImComponentStartup13_2_2)
    onResult(ImComponentStartup13_2_3, ImComponentStartup13_2_4)
    onResult(ImComponentStartup13_2_5, ImComponentStartup13_2_6)
}
