/*
 * Handles DELETE_CHAT requests in the IM domain. It reads CHAT_ID from the message arguments,
 * checks through ImComponent that the conversation exists, and only then deletes it. Each refusal
 * sends the whole message to AdamMonitor as Base64-encoded JSON and ends the future with an
 * EimeError. A completed deletion ends it with success.
 */
package it.midetra.adam.module.im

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

internal class DeleteChatHandler(private val imComponent: ImComponent) : EimeFutureHandler() {
    override fun onHandle(element: EimeHandlerContext) {
        AdamLogger.i("Imcomponent", "DELETE_CHAT received")
        // Without arguments there is no chat id to look up, so the handler fails with IM_ERR_006
        // and stops there.
        if (element.message.arguments == null) {
            AdamMonitor.error(AdamAlertException(),
                    "${(element.message as EimeMessageObject).toJSONString()}$".encodeBase64ToString())
            failure(EimeError("IM_ERR_006", "Unable to delete chat"))
        }
        else {
            val chatId = element.message.arguments.getString("CHAT_ID")
            if (!this.imComponent.conversationExists(chatId)) {
                AdamMonitor.error(AdamAlertException(),
                        "${(element.message as EimeMessageObject).toJSONString()}$".encodeBase64ToString())
                this.failure(EimeError("IM_ERR_007", "Chat not found!"))
            }
            else {
                // Reached only after conversationExists returned true for this id.
                this.imComponent.deleteConversationById(chatId)
                this.success()
            }
        }
    }

    override fun canHandle(element: EimeMessage): Boolean = element.verb == "DELETE_CHAT" && element.domain == "IM"
}
