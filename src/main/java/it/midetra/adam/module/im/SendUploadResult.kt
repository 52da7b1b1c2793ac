/*
 * Adds a send to TL_OUTPUT of the message from BuildSendFromResult, with PushAfterUploadResult as
 * its result handler.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class SendUploadResult(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        wf.send("TL_OUTPUT", BuildSendFromResult, PushAfterUploadResult(component))
    }
}
