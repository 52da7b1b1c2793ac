/*
 * Handles RENAME_CHAT requests in the IM domain. It reads TITLE and CHAT_ID, checks through
 * ImComponent that the conversation exists, and renames it. Each refusal sends the whole message
 * to AdamMonitor as Base64-encoded JSON and ends the future with an EimeError.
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

internal class RenameChatHandler(private val imComponent: ImComponent) : EimeFutureHandler() {
    override fun onHandle(element: EimeHandlerContext) {
        AdamLogger.i("Imcomponent", "RENAME_CHAT received")
        // Missing arguments fail with IM_ERR_008 before any lookup.
        if (element.message.arguments == null) {
            AdamMonitor.error(AdamAlertException(),
                "${(element.message as EimeMessageObject).toJSONString()}$".encodeBase64ToString())
            failure(EimeError("IM_ERR_008", "Unable to rename chat"))
        }
        else {
            val arguments = element.message.arguments
            // TITLE is read before the existence check, so it is fetched even when the chat is
            // then rejected.
            val title = arguments.getString("TITLE")
            val chatId = arguments.getString("CHAT_ID")
            if (!this.imComponent.conversationExists(chatId)) {
                AdamMonitor.error(AdamAlertException(),
                    "${(element.message as EimeMessageObject).toJSONString()}$".encodeBase64ToString())
                // Uses the same IM_ERR_007 code as DeleteChatHandler for an unknown chat.
                this.failure(EimeError("IM_ERR_007", "Chat not found!"))
            }
            else {
                this.imComponent.renameConversation(chatId, title)
                this.success()
            }
        }
    }

    override fun canHandle(element: EimeMessage): Boolean = element.verb == "RENAME_CHAT" && element.domain == "IM"
}
