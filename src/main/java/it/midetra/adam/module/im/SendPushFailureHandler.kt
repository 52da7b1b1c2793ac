/*
 * Registers a failure handler that pairs the alerting error producer SendPushFailureAlert with the
 * logger SendPushFailureLog.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object SendPushFailureHandler : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.failure(
                SendPushFailureAlert,
                SendPushFailureLog
        )
    }
}
