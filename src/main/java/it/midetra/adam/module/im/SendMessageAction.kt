/*
 * Workflow action that stores an outgoing chat message. It checks that the chat and the sender
 * exist, resolves the message's action, and inserts the message into the message repository with
 * status SENDING. Along the way it writes CHAT_ID, and for bot chats REPLACE_ACTION, into the
 * shared context data. A missing argument object, chat or sender aborts the action with a thrown
 * Exception.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.dynamicmessage.SelectionMode
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toJSONString

internal class SendMessageAction(private val imComponent: ImComponent) :
    (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        AdamLogger.i("Imcomponent", "SEND_MESSAGE")
        val sourceMessage = context.first
        if (sourceMessage.arguments == null)
            throw Exception("Unable to send message")
        val creationDate = sourceMessage.creationDate
        val subject = sourceMessage.subject
        val sender = sourceMessage.sender
        val recipient = sourceMessage.recipient
        val identifier = sourceMessage.identifier
        val arguments = sourceMessage.arguments
        var action = ""
        val chatId = arguments.getString("CHAT_ID")
        // CHAT_ID goes into context data before the chat lookup, so it is set even when the lookup
        // then throws.
        context.data.add("CHAT_ID", chatId)
        // ACTION is optional. Without it, action stays empty, which matters for bot chats below.
        if (arguments.has("ACTION"))
            action = arguments.getString("ACTION")
        val conversation = this.imComponent.getConversationDirect(chatId) ?: throw Exception("Chat not found!")
        val senderData = this.imComponent.userRepository.findUserById(sender)
        if (senderData == null) {
            AdamLogger.e("ChatBase", "SENDER IS NULL, USER NOT EXIST ON DB")
            throw Exception("Unable to send message")
        }
        // Only a BOT chat with no ACTION gets a derived action, which defaults to cmd_step. If the
        // last message is DYNAMIC with a DynamicMessagePayloadModel in INPUT selection mode, and
        // its input interaction has an action, that action is used instead. For example, an
        // INPUT-mode action X becomes both the stored action and REPLACE_ACTION.
        val resolvedAction = if (conversation.type == ConversationType.BOT && action.isEmpty())
        {
            context.data.add("REPLACE_ACTION", "cmd_step")
            var inputAction: String?
            if (conversation.lastMessage?.type == MessageType.DYNAMIC &&
                conversation.lastMessage?.payload is DynamicMessagePayloadModel &&
                (conversation.lastMessage?.payload as DynamicMessagePayloadModel).layout?.selectionMode == SelectionMode.INPUT)
            {
                inputAction = (conversation.lastMessage?.payload as DynamicMessagePayloadModel).inputData?.interaction?.action
                if (inputAction != null) {
                    // The cmd_step entry is removed first so that REPLACE_ACTION carries the input
                    // action.
                    context.data.remove("REPLACE_ACTION")
                    context.data.add("REPLACE_ACTION", inputAction)
                } else
                    inputAction = "cmd_step"
            }
            else
                inputAction = "cmd_step"
            inputAction
        } else action
        // The stored payload copies all arguments except ACTION, because the resolved action is
        // passed to insert as its own argument.
        val payload = EimeMessageObject()
        payload.addAll(arguments)
        payload.remove("ACTION")
        this.imComponent.messageRepository.insert(identifier,
            sender,
            recipient,
            chatId,
            creationDate.time,
            MessageStatus.SENDING.toString(),
            subject,
            payload.toJSONString(),
            resolvedAction,
            null)
    }
}
