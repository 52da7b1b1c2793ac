/*
 * Branch that passes the builder to the component, which adds its own XMPP sending steps.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class SendToXmppConfig(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        component.sendMessageToXMPP(builder)
    }
}
