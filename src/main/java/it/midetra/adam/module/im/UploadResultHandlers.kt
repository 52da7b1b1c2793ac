/*
 * Routes the upload reply. An OK message runs SendGroupOnSuccess, which copies the image url
 * before creating the group. A KO message runs SendGroupOnFailure, which creates the group without
 * the url.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class UploadResultHandlers(private val component: ImComponent) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.apply {
            onResult(IsMessageOk, SendGroupOnSuccess(component))

            onResult(IsMessageKo, SendGroupOnFailure(component))
        }
    }
}
