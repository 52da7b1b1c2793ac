/*
 * Settles the delivery status of an outgoing chat message once the result of its SEND request
 * arrives. The identifier of the original request names the stored message. An OK result marks it
 * SEND, and any other result marks it ERROR. success() always follows.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

internal class MessageSendedHandler : EimeFutureHandler() {

    override fun canHandle(element: EimeMessage): Boolean {
        return element.isResult && element.source.hasValue("verb", "SEND") && element.source.hasValue("domain", "chat")
    }

    override fun onHandle(element: EimeHandlerContext) {

        val applicationContext = EimeRuntime.androidContext

        val messageId = element.message.source.getString("identifier", true)
        // The id is logged before the branch, so a null identifier still leaves a trace even
        // though no status changes.
        AdamLogger.i(MessageSendedHandler::class.simpleName,"RESULT SEND MSG messageid -> $messageId")

        // Exactly one of the two updates runs for a non-null id. For example, a failed SEND result
        // for message id m1 sets m1 to ERROR.
        if (element.message.isOK) {
            messageId?.let {
                MessageRepository(applicationContext).changeMessageStatus(messageId, MessageStatus.SEND)
            }
        } else {
            messageId?.let {
                MessageRepository(applicationContext).changeMessageStatus(messageId, MessageStatus.ERROR)
            }
        }
        success()
    }
}
