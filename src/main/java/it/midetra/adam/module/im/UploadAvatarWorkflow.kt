/*
 * Sends the message built by AvatarUploadMessageBuilder to TL_OUTPUT and hands the reply to
 * UploadResultHandlers, so group creation follows both an OK and a KO reply.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class UploadAvatarWorkflow(private val component: ImComponent) : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.apply {

            send("TL_OUTPUT", AvatarUploadMessageBuilder, UploadResultHandlers(component))
        }
    }
}
