/*
 * Sends the last message, returned unchanged by LoadBuddyStatus, to TL_OUTPUT, with
 * PushAfterBuddyResult handling the result.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class TlOutputBuddyWorkflow(private val component: ImComponent): (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        wf.send("TL_OUTPUT", LoadBuddyStatus(component), PushAfterBuddyResult(component))
    }
}
