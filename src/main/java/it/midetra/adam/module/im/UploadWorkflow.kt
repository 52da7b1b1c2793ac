/*
 * Starts the upload flow: it sends PrepareUpload's UPLOAD clone to TL_OUTPUT, then branches on the
 * result through SendUploadResultHandlers.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class UploadWorkflow(private val component: ImComponent): (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        wf.send("TL_OUTPUT", PrepareUpload(component), SendUploadResultHandlers(component))
    }
}
