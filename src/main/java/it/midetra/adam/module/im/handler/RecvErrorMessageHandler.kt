/*
 * Marks a chat message as failed when a RECV_ERROR notification arrives for the chat domain. The
 * message_id argument selects the stored message, which is set to ERROR, and the handler then
 * completes with success().
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

internal class RecvErrorMessageHandler : EimeFutureHandler() {

    override fun canHandle(element: EimeMessage): Boolean {
        return element.verb == "RECV_ERROR" && element.domain == "chat"
    }

    override fun onHandle(element: EimeHandlerContext) {
        val applicationContext = EimeRuntime.androidContext
        val messageId = element.message.arguments?.getString("message_id")
        // The log is written even when message_id is missing, and in that case no status is
        // changed.
        AdamLogger.i(RecvErrorMessageHandler::class.simpleName, "RECV ERROR messageid -> $messageId")
        messageId?.let {
            MessageRepository(applicationContext).changeMessageStatus(messageId, MessageStatus.ERROR)
        }
        success()
    }
}
