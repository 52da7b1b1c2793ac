/*
 * Handles a chat MESSAGE_RECEIPT notification. The stored message is looked up by message_id. If
 * its sender is the user of the stored profile, the message is set to DELIVERED and a
 * MESSAGE_STATE_CHANGE with STATE OK and STATUS DELIVERED is emitted on OUTPUT. A missing id or an
 * unknown message is only logged, and success() runs in every case.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

internal class MessageReceivedHandler : EimeFutureHandler() {

    override fun canHandle(element: EimeMessage): Boolean {
        return element.verb == "RECV" && element.domain == "chat" && element.subject == "MESSAGE_RECEIPT"
    }

    override fun onHandle(element: EimeHandlerContext) {

        val applicationContext = EimeRuntime.androidContext

        element.message.arguments?.getString("message_id", true)?.let { messageId ->
            MessageRepository(applicationContext).getMessageById(messageId)?.let { it ->
                val messageSender = UserRepository(applicationContext).findUserById(it.senderId)
                // This is null when no profile is stored. The comparison below uses Kotlin's
                // nullable String equals, so two nulls count as equal and take the branch.
                val userLoggedId = UserRepository(applicationContext).findUserProfile()?.user?.id

                //Se il mittente è l'utente loggato
                if (userLoggedId.equals(messageSender?.id))
                {
                    AdamLogger.i(MessageReceivedHandler::class.simpleName,"MESSAGE_RECEIPT Message messageid -> $messageId")
                    MessageRepository(applicationContext).changeMessageStatus(messageId, MessageStatus.DELIVERED)
                    // The new message reuses the stored message's recipient and sender ids and
                    // targets IM.
                    val msgReceivedByServer = EimeMessage("MESSAGE_STATE_CHANGE", it.recipient, it.senderId, "IM")
                    msgReceivedByServer.arguments?.add("STATE", "OK")
                    msgReceivedByServer.arguments?.add("MESSAGE_ID", messageId)
                    msgReceivedByServer.arguments?.add("STATUS", "DELIVERED")
                    // The status is changed locally before the notification is emitted, so
                    // listeners see DELIVERED already stored.
                    emitMessage("OUTPUT",msgReceivedByServer)
                }

                // This log line is written for every known message, even when the sender check
                // failed and nothing was changed.
                AdamLogger.i("Imcomponent - MESSAGE_RECEIPT", "verb -> MESSAGE_STATE_CHANGE --- STATUS-> DELIVERED --- messageId-> $messageId")



            }
                ?: AdamLogger.i("Imcomponent - MESSAGE_RECEIPT", "Message with messageId-> $messageId NOT EXIST on DB")

        } ?: AdamLogger.e("Imcomponent - MESSAGE_RECEIPT", "message_id NOT EXIST in the message")

        success()
    }
}
