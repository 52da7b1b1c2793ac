/*
 * Handles FETCH_MESSAGES requests in the IM domain. It parses CHAT_ID plus the optional ORDER,
 * OFFSET, LIMIT and FILTERS arguments and checks that the chat exists. It then returns the
 * matching messages from ImComponent under FOUND_MESSAGES. Malformed input is thrown as
 * IllegalArgumentException rather than reported through failure.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal class FetchMessagesHandler(private val imComponent: ImComponent) : EimeFutureHandler() {
    override fun onHandle(element: EimeHandlerContext) {
        AdamLogger.i("Imcomponent", "FETCH_MESSAGES received")
        if (element.message.arguments == null) {
            // Unlike the other IM handlers, missing arguments raise an exception instead of
            // calling failure.
            throw IllegalArgumentException("FETCH_MESSAGES Arguments not found!")
        } else {
            val arguments = element.message.arguments
            val chatId = arguments.getString("CHAT_ID")
            val order = arguments.getString("ORDER", true)
            // ORDER may be absent, but any value other than ASC or DESC is rejected.
            if (order != null && order != "ASC" && order != "DESC")
                throw IllegalArgumentException("ORDER")
            val offset = arguments.getInt("OFFSET", true)
            val limit = arguments.getInt("LIMIT", true)
            val filters = arguments.getObject("FILTERS", true)
            // Stays null when FILTERS or its TYPE array is missing, so no type filter is passed
            // on.
            var typeFilters: ArrayList<String>? = null
            if (filters != null) {
                val typeArray = filters.getArray("TYPE", true)
                if (typeArray != null) {
                    val types = ArrayList<String>()
                    for (i in 0 until typeArray.length) {
                        types.add(typeArray.getString(i))
                    }
                    typeFilters = types
                }
                filters.getArray("SUBSTRING", true)
            }
            if (!this.imComponent.conversationExists(chatId)) {
                AdamMonitor.error(AdamAlertException(),
                        "${(element.message as EimeMessageObject).toJSONString()}$".encodeBase64ToString())
                this.failure(EimeError("IM_ERR_001", "Chat not found!"))
            }
            else {
                // An absent LIMIT becomes -1 and an absent OFFSET becomes 0. The order is
                // ascending only when ORDER is ASC, so both DESC and no ORDER give false. For
                // example, sending only CHAT_ID yields getMessagesDirect(chatId, null, -1, 0,
                // false).
                val messages = this.imComponent.getMessagesDirect(chatId, typeFilters, limit ?: -1, offset ?: 0, order == "ASC")
                    .fold(EimeMessageArray()) { acc, it -> acc.add(it as EimeMessageObject); acc }
                this.success { it.add("FOUND_MESSAGES", messages) }
            }
        }
    }

    override fun canHandle(element: EimeMessage): Boolean = element.verb == "FETCH_MESSAGES" && element.domain == "IM"
}
