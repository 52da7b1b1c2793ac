/*
 * Sends the message built by SendPushToTlMessage to "TL_OUTPUT", and its results are handled by
 * SendPushResultBuilder.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

class SendPushSendBuilder(val component: ImComponent) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder){
        builder.send("TL_OUTPUT", SendPushToTlMessage(component), SendPushResultBuilder)

    }
}
