/*
 * Configures one send to TL_OUTPUT of the push message built by BuildPushMessage, with no
 * follow-up steps.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class SendPushWorkflow(private val imComponent: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", BuildPushMessage(imComponent), EmptyPushWorkflow)
    }
}
