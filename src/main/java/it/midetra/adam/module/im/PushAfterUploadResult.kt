/*
 * Result step for the upload-result send; like PushAfterBuddyResult, it delegates to the
 * component's sendPushAfterResult.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class PushAfterUploadResult(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        component.sendPushAfterResult(wf)
    }
}
