/*
 * Ends the failed-upload branch via failure, passing null as the first argument and
 * LogUploadFailure as the handler.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal object UploadFailureWorkflow: (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        wf.failure(null, { context -> LogUploadFailure(context) })
    }
}
