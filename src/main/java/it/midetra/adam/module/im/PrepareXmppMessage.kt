/*
 * Converts the workflow's first message into the outgoing chat SEND message. Action and extra
 * arguments from the context data override the message's own arguments, and the conversation found
 * by CHAT_ID supplies the chat type. It also records CONVERSATION_TYPE, SOURCE_IDENTIFIER and
 * SENT_MESSAGE in the data, which IsGroupOrChatConversation, IsSourceReceipt and BuildPushMessage
 * later read.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessageObject

import java.util.Locale

internal class PrepareXmppMessage(private val imComponent: ImComponent) : (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        AdamLogger.i("SEND_MESSAGE WF", "Message id -> " + context.first.identifier)
        val converted = context.first
        val extracted = converted.arguments
        var action: String? = if (extracted.has("ACTION")) extracted.getString("ACTION") else null
        // REPLACE_ACTION overrides the message's ACTION. It is written as ACTION into the
        // arguments and as lowercase action on the message itself.
        if (context.data.has("REPLACE_ACTION")) {
            action = context.data.getString("REPLACE_ACTION")
            extracted.remove("ACTION")
            converted.remove("ACTION")
            converted.add("action", action)
            extracted.add("ACTION", action)
        }
        if (context.data.has("extraArguments")) {
            val eimeMessageObject = context.data.getObject("extraArguments")
            // Each key of extraArguments is removed first, then all of them are added, so the
            // supplied values take the place of the old ones.
            for (key in eimeMessageObject.names) {
                extracted.remove(key)
            }
            extracted.addAll(eimeMessageObject)
            if (extracted.has("PATH")) {
                extracted.remove("PATH")
            }
        }

        val id = extracted.getString("CHAT_ID")
        val conversationWithTags = imComponent.conversationRepository.getConversationWithTags(id)
        // The !! throws when no conversation is found for CHAT_ID.
        if (conversationWithTags!!.conversation.type == "SINGLE") {
            converted.sender
        } else if (conversationWithTags.conversation.type == ConversationType.BOT.toString()) {
            converted.sender
        } else if (conversationWithTags.conversation.type == ConversationType.CHANNEL.toString()) {
            converted.sender
        } else if (conversationWithTags.conversation.type == ConversationType.GROUP.toString()) {
        }
        context.data.add("CONVERSATION_TYPE", conversationWithTags.conversation.type)
        val sender = converted.sender
        val to = converted.recipient
        val domain = converted.subject
        val eimeMessage = EimeMessage("SEND", to, sender, "chat", domain)
        val eimeObject = eimeMessage
        eimeObject.add("version", "1.0")
        eimeObject.add("language", Locale.getDefault().isO3Language)
        eimeObject.add("type", (eimeMessage.domain + "_" + eimeMessage.subject).lowercase(Locale.getDefault()))
        eimeObject.add("chat_type", imComponent.getChatType(conversationWithTags.conversation.type))
        eimeObject.add("thread", id)
        action?.also {
            if (eimeMessage.has("action")) {
                eimeMessage.remove("action")
            }
            eimeObject.add("action", it)
        }
        eimeMessage.setResultRequested(true)
        // A reply's message_id is later compared with this identifier, which is also stored below
        // as SOURCE_IDENTIFIER.
        eimeMessage.arguments.add("message_id", converted.identifier)
        // A data string that parses to an object replaces the string. If parsing yields null, the
        // string is kept.
        if (extracted.has("data")) {
            extracted.getString("data")?.let {
                extracted.edit("data", it.toEimeMessageObject() ?: return@let)
            }
        }
        eimeMessage.arguments.addAll(extracted)
        eimeMessage.arguments.remove("CHAT_ID")
        context.data.add("SOURCE_IDENTIFIER", converted.identifier)
        // eimeObject is the same instance as eimeMessage, so SENT_MESSAGE is the returned message;
        // BuildPushMessage clones it before editing.
        context.data.add("SENT_MESSAGE", eimeObject)
        return eimeMessage
    }
}
