/*
 * Builds a MESSAGE_STATE_CHANGE reply with OK through ImComponent.createEimeMessage, reusing the
 * incoming message's sender, recipient and identifier.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class MessageStateChangeFactory(private val imComponent: ImComponent) :
    (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val message = context.first
        val response = imComponent.createEimeMessage("MESSAGE_STATE_CHANGE", "OK",
            message.sender, message.recipient, message.identifier)
        // STATUS is always SENDING, whatever the incoming message contains.
        response.arguments.add("STATUS", MessageStatus.SENDING.toString())
        return response
    }
}
