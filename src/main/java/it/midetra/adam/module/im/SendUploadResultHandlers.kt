/*
 * Branches on the upload result: an OK result goes on to SendUploadResult, and a KO result goes to
 * UploadFailureWorkflow.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class SendUploadResultHandlers(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        wf.onResult(IsOk, SendUploadResult(component))
        wf.onResult(IsKo, UploadFailureWorkflow)
    }
}
