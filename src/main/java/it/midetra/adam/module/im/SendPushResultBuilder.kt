/*
 * Registers two result handlers on the send. An OK result goes to SendPushSuccessStep, and a KO
 * result goes to SendPushFailureHandler.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object SendPushResultBuilder : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.onResult(
                SendPushAfterResultIsOk,
                SendPushSuccessStep
        )
        builder.onResult(
                SendPushIsKo,
                SendPushFailureHandler
        )
    }
}
