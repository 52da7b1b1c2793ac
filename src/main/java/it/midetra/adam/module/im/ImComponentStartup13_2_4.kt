package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Sends on the TL_OUTPUT channel, handing both nested steps to send.
 */
internal val ImComponentStartup13_2_4: Workflow.WorkflowBuilder.() -> Unit = {
    send("TL_OUTPUT", ImComponentStartup13_2_4_1, ImComponentStartup13_2_4_2)
}
