/*
 * Builds the MESSAGE_STATE_CHANGE reply that reports a message as DELIVERED. It is addressed with
 * the sender, recipient and identifier of the workflow context's first message.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class BuildDeliveredStatusMessage(private val imComponent: ImComponent) :
    (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val message = context.first
        val messageStatusChange = imComponent.createEimeMessage(
            "MESSAGE_STATE_CHANGE",
            "OK",
            message.sender,
            message.recipient,
            context.first.identifier
        )
        // STATUS is the only argument that differs from the SENT variant.
        messageStatusChange.arguments.add("STATUS", "DELIVERED")
        return messageStatusChange
    }
}
