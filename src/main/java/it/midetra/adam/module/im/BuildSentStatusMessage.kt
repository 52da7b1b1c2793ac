/*
 * Builds the MESSAGE_STATE_CHANGE reply that marks the context's first message as SENT, with that
 * message's sender, recipient and identifier. It matches the delivered variant except for the
 * STATUS value.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class BuildSentStatusMessage(private val imComponent: ImComponent) : (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val message = context.first
        val messageStatusChange = imComponent.createEimeMessage(
            "MESSAGE_STATE_CHANGE",
            "OK",
            message.sender,
            message.recipient,
            message.identifier
        )
        messageStatusChange.arguments.add("STATUS", "SENT")
        return messageStatusChange
    }

}
