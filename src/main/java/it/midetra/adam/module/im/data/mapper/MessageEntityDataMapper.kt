/*
 * Converts stored message rows to domain Message objects and back, and builds EimeMessage objects
 * for the messaging layer from stored rows. Reads parse the stored messageType and status strings
 * into enums. Only the single MessageEntity overload falls back to UNKNOWN for an unrecognized
 * type; transform(MessageWithSender) and transformToSend throw on one. Writes store the type
 * lowercased and the status as its string form. Payloads are JSON text on the row and a typed
 * value on the domain object, converted through ExtensionMethod. Every function sits in the
 * companion object and keeps no state, so calls can come in any order.
 */
package it.midetra.adam.module.im.data.mapper

import it.midetra.adam.module.im.data.db.models.MessageEntity
import it.midetra.adam.module.im.data.db.models.MessageWithConversation
import it.midetra.adam.module.im.data.db.models.MessageWithSender
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.helper.ExtensionMethod
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessageObject

import java.util.Locale

class MessageEntityDataMapper {
    companion object {
        /**
         * Maps each row in order through the MessageWithSender overload, so the result has the
         * input's size and one unparseable row fails the whole call.
         */
        fun transform(messages: List<MessageWithSender>): List<Message> {
            val list = mutableListOf<Message>()
            for (m in messages) {
                list.add(transform(m))
            }
            return list
        }

        /**
         * Each entity goes through the nullable overload and only non-null results are kept; a row
         * whose status is not a MessageStatus constant throws here rather than being skipped.
         */
        fun transformMessages(messages: List<MessageEntity>): List<Message> {
            val list = mutableListOf<Message>()
            for (m in messages) {
                transform(m)?.let {
                    list.add(it)
                }
            }
            return list
        }

        fun transformToEimeMessage(messageEntity: MessageWithSender): EimeMessage {
            val payload = messageEntity.message.payload
            val action = messageEntity.message.action
            // Locale.ROOT keeps the case change independent of the device language, which for
            // example stops a Turkish locale from turning "i" into a dotted capital I.
            val messageType = messageEntity.message.messageType.uppercase(Locale.ROOT)
            // Parsed only to choose the EIME message kind; the raw string is what goes into the
            // STATUS argument below, and an unknown value throws IllegalArgumentException.
            val status = MessageStatus.valueOf(messageEntity.message.status)
            val messageDate = messageEntity.message.messageDate
            val identifier = messageEntity.message.messageId
            val service = "IM"

            // Both received states become RECEIVED_MESSAGE, and every other status becomes
            // SENT_MESSAGE.
            val eimeMessageType = when (status) {
                MessageStatus.RECEIVED -> "RECEIVED_MESSAGE"
                MessageStatus.RECEIVED_READ -> "RECEIVED_MESSAGE"
                else -> "SENT_MESSAGE"
            }
            val eimeMessage = EimeMessage(
                eimeMessageType,
                messageEntity.message.recipient,
                messageEntity.sender.userId,
                service,
                messageType
            )

            // Identifier and creation date are set on the message itself under lowercase keys,
            // apart from the uppercase keys added to the arguments below.
            eimeMessage.edit("identifier", identifier)
            eimeMessage.edit("creation_date", messageDate)

            // May be null, in which case the payload, STATUS and ACTION steps below are all
            // skipped and the message keeps only its constructor and edit fields.
            val eimeArguments = eimeMessage.getArguments()

            // Payload keys go in first so the two key checks that follow can see them.
            eimeArguments?.let { arguments ->
                arguments.addAll(payload.toEimeMessageObject())
            }

            // The stored status always wins: a STATUS key from the payload is overwritten,
            // otherwise one is added.
            eimeArguments?.let { eimeArgument ->
                if (eimeArgument.has("STATUS")) {
                    eimeArgument.edit("STATUS", messageEntity.message.status)
                } else {
                    eimeArgument.add("STATUS", messageEntity.message.status)
                }
            }

            // Unlike STATUS, an ACTION already in the payload is kept, and the row's action is
            // used only when the payload has none.
            eimeArguments?.let { eimeArgument ->
                if (!eimeArgument.has("ACTION")) {
                    eimeArgument.add("ACTION", action)
                }
            }

            return eimeMessage
        }

        /// Builds the outgoing SEND message addressed to the group or to the conversation's first user
        fun transformToSend(message: MessageWithConversation): EimeMessage {

            // Becomes the recipient for groups; for the other types it is sent as the thread
            // argument further down.
            val recipientConversationId = message.conversation.conversation.conversationId
            val recipientType = message.conversation.conversation.type

            // A type matching none of the four constants leaves the recipient as an empty string
            // rather than failing.
            var recipient = when (recipientType) {
                ConversationType.GROUP.toString() -> recipientConversationId
                // first() throws NoSuchElementException when the conversation has no users, so
                // CHANNEL, BOT and CHAT conversations need at least one.
                ConversationType.CHANNEL.toString() -> message.conversation.user.first().userId
                ConversationType.BOT.toString() -> message.conversation.user.first().userId
                ConversationType.CHAT.toString() -> message.conversation.user.first().userId
                else -> ""
            }

            val senderId = message.message.senderId
            val messageType = message.message.messageType

            val eimeMessage = EimeMessage(
                "SEND",
                recipient,
                senderId,
                "chat",
                messageType
            )

            // Copies the payload into the arguments according to its type; valueOf throws on a
            // stored type with no MessageType constant, unlike the UNKNOWN fallback in the
            // MessageEntity overload.
            EimeMessageDataMapper.mapToArguments(
                message.message.payload,
                eimeMessage.getArguments(),
                MessageType.valueOf(message.message.messageType.uppercase())
            )

            // Through this cast the keys added from here on land on the message object itself, not
            // on the getArguments() list the payload went into.
            val eimeArguments = eimeMessage as EimeMessageObject
            eimeArguments.add("version", "1.0")

            if (message.message.action.isNotEmpty()) {
                eimeArguments.add("action", message.message.action)
            }

            // Three-letter ISO 639-2 code of the default locale, for example "ita" rather than
            // "it" for Italian.
            eimeArguments.add("language", Locale.getDefault().isO3Language)

            // Joins domain and subject with an underscore and lowercases the result, so a domain
            // "A" and subject "B" give "a_b".
            eimeArguments.add(
                "type",
                (eimeMessage.domain + "_" + eimeMessage.subject).lowercase()
            )

            // Only GROUP maps to "group"; CHANNEL, BOT, CHAT and unrecognized types all report
            // "chat".
            eimeArguments.add(
                "chat_type",
                if (recipientType == ConversationType.GROUP.name) "group" else "chat"
            )

            // True for a non-group conversation whose first user id differs from the conversation
            // id, and for the empty recipient of an unknown type, so those carry the conversation
            // as a thread; a group message, addressed to the conversation itself, gets none.
            if (recipient != recipientConversationId) {
                eimeArguments.add("thread", recipientConversationId)
            }

            eimeMessage.setResultRequested(true)

            // Replaces whatever identifier the constructor assigned with the stored messageId,
            // which the log line below then reads back.
            eimeMessage.edit("identifier", message.message.messageId)

            AdamLogger.i("transformToSend","message ID -> "+eimeMessage.getIdentifier())

            return eimeMessage
        }

        /**
         * Throws on an unknown type or status, and the !! on the sender requires the joined user
         * row to convert; unlike the MessageEntity overload, the sender here carries the row's
         * full user fields.
         */
        @Suppress("UNCHECKED_CAST")
        fun transform(messageEntity: MessageWithSender): Message {
            val payload = messageEntity.message.payload
            val action = messageEntity.message.action
            val messageType = MessageType.valueOf(messageEntity.message.messageType.uppercase())
            return Message(
                payload = ExtensionMethod.mapFromJson(payload, messageType),
                status = MessageStatus.valueOf(messageEntity.message.status),
                type = messageType,
                conversationId = messageEntity.message.messageInConversationID,
                recipient = messageEntity.message.recipient,
                senderUser = UserEntityDataMapper.transform(messageEntity.sender)!!,
                id = messageEntity.message.messageId,
                date = messageEntity.message.messageDate,
                action = action
            )
        }

        /**
         * Returns null only for null input. An unrecognized messageType becomes UNKNOWN instead of
         * throwing, so a stored "foo" yields type UNKNOWN and its payload is still decoded with
         * that type. With no user row joined, the sender is built from senderId alone with empty
         * text fields, lastAccess -1, UNAVAILABLE and STARTED.
         */
        @Suppress("UNCHECKED_CAST")
        fun transform(messageEntity: MessageEntity?): Message? {
            val payload = messageEntity?.payload
            val action = messageEntity?.action
            return messageEntity?.let {
                val type = if (MessageType.values().any { it.name == messageEntity.messageType.uppercase() }) {
                    MessageType.valueOf(messageEntity.messageType.uppercase())
                } else {
                    MessageType.UNKNOWN
                }
                Message(
                    payload = ExtensionMethod.mapFromJson(payload!!, type),
                    status = MessageStatus.valueOf(messageEntity.status),
                    type = type,
                    conversationId = messageEntity.messageInConversationID,
                    recipient = messageEntity.recipient,
                    senderUser = User(
                        id = messageEntity.senderId,
                        name = "",
                        status = "",
                        nickname = "",
                        image = null,
                        thumbnail = "",
                        lastAccess = -1,
                        isBlocked = false,
                        isBuddy = false,
                        isVisible = true,
                        orderPriority = 0,
                        availability = User.UserAvailability.UNAVAILABLE,
                        chatState = User.UserChatState.STARTED
                    ),
                    id = messageEntity.messageId,
                    date = messageEntity.messageDate,
                    action = action!!
                )
            }
        }

        /**
         * Writes the conversation id into both pinnedMessageInConversationId and
         * messageInConversationID, and lowercases the type so reads can uppercase it back: UNKNOWN
         * is stored as "unknown" and parsed to UNKNOWN again. Status is stored in its string form
         * for valueOf on read.
         */
        @Suppress("UNCHECKED_CAST")
        fun transform(message: Message): MessageEntity {
            return MessageEntity(
                messageId = message.id,
                pinnedMessageInConversationId = message.conversationId,
                messageInConversationID = message.conversationId,
                messageType = message.type.toString().lowercase(),
                payload = ExtensionMethod.mapToJson(message.payload),
                status = message.status.toString(),
                senderId = message.senderUser.id,
                action = message.action,
                recipient = message.recipient,
                messageDate = message.date
            )
        }

        /**
         * Builds a row from raw strings without normalizing them; messageType may be in any case
         * because every read path uppercases it, but status must already equal a MessageStatus
         * constant name or later reads throw.
         */
        fun transform(
            identifier: String,
            senderUser: String,
            recipient: String,
            conversationId: String,
            date: Long,
            status: String,
            messageType: String,
            payload: String,
            action: String
        ): MessageEntity {
            return MessageEntity(
                messageId = identifier,
                pinnedMessageInConversationId = conversationId,
                messageInConversationID = conversationId,
                messageType = messageType,
                payload = payload,
                status = status,
                senderId = senderUser,
                action = action,
                recipient = recipient,
                messageDate = date
            )
        }
    }
}
