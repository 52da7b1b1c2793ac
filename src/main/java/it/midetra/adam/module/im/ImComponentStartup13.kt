package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Sends on TL_OUTPUT; ImComponentStartup13_2 then routes each outcome by predicate.
 */
internal val ImComponentStartup13: Workflow.WorkflowBuilder.() -> Unit = {
    send("TL_OUTPUT", ImComponentStartup13_1, ImComponentStartup13_2)
}
