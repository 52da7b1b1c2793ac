package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Each predicate is paired with the branch that handles it, registered in this order.
 */
internal val ImComponentStartup13_2_4_2: Workflow.WorkflowBuilder.() -> Unit = {
    onResult(ImComponentStartup13_2_4_2_1, ImComponentStartup13_2_4_2_2)
    onResult(ImComponentStartup13_2_4_2_3, ImComponentStartup13_2_4_2_4)
}
