/*
 * Handles MARK_AS_READ requests in the IM domain. It passes the MESSAGE_ID argument and two
 * statuses to ImComponent.changeMessageStatus, then reports success.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal class MarkAsReadHandler(private val imComponent: ImComponent): EimeFutureHandler() {
    override fun onHandle(element: EimeHandlerContext) {
        AdamLogger.i("Imcomponent", "MARK_AS_READ")
        // A missing arguments object and arguments without MESSAGE_ID both fail with IM_ERR_009,
        // after the message is sent to AdamMonitor as Base64-encoded JSON.
        if (element.message.arguments == null || !element.message.arguments.has("MESSAGE_ID")) {
            AdamMonitor.error(AdamAlertException(),
                    "${(element.message as EimeMessageObject).toJSONString()}$".encodeBase64ToString())
            this.failure(EimeError("IM_ERR_009", "Unable to mark message as read"))
        }
        else {
            val messageId = element.message.arguments.getString("MESSAGE_ID")
            this.imComponent.changeMessageStatus(messageId, MessageStatus.RECEIVED_READ, MessageStatus.RECEIVED)
            // Success follows the status call directly. Unlike the chat handlers, which call
            // conversationExists, this handler does not check whether the message id exists.
            this.success()
        }
    }

    override fun canHandle(element: EimeMessage): Boolean = element.verb == "MARK_AS_READ" && element.domain == "IM"
}
