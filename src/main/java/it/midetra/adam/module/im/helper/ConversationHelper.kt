/*
 * Creates and deletes conversations through ImFacade. createConversation runs only if no
 * conversation exists for the thread id. It first stores a placeholder user for the contact, then
 * builds a conversation owned by that user, and then registers it under the user's id. Tags are
 * attached last, keyed by the new conversation's id. An optional welcome text becomes a dynamic
 * message stored as the conversation's last message.
 */
package it.midetra.adam.module.im.helper

import it.midetra.adam.module.im.ImFacade
import it.midetra.adam.module.im.domain.ACL
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.dynamicmessage.ContentTypes
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.domain.dynamicmessage.DMInputData
import it.midetra.adam.module.im.domain.dynamicmessage.DMInteraction
import it.midetra.adam.module.im.domain.dynamicmessage.DMLayout
import it.midetra.adam.module.im.domain.dynamicmessage.InteractionType
import it.midetra.adam.module.im.domain.dynamicmessage.Location
import it.midetra.adam.module.im.domain.dynamicmessage.Orientation
import it.midetra.adam.module.im.domain.dynamicmessage.SelectionMode

import java.util.Calendar
import java.util.UUID

class ConversationHelper {
    companion object {
        val CREATE_CONVERSATION = "CREATE_CONVERSATION"
        val DELETE_CONVERSATION = "DELETE_CONVERSATION"

        val SECTION = "CONVERSATION-MANAGEMENT"

        /**
         * Builds a user that has only the id filled in, marked as buddy, visible and unavailable.
         * It is stored through the facade before it is returned, so the conversation owner exists
         * before the conversation is created.
         */
        private fun createUser(imFacade: ImFacade, userId: String): User {
            val user = User(
                id = userId,
                name = "",
                status = "",
                nickname = "",
                image = null,
                thumbnail = "",
                lastAccess = 0,
                isBlocked = false,
                isBuddy = true,
                isVisible = true,
                orderPriority = 0,
                availability = User.UserAvailability.UNAVAILABLE,
                chatState = User.UserChatState.STARTED
            )
            imFacade.createUser(user)
            return user
        }

        private fun getConversation(imFacade: ImFacade, user: User, thread: String, name: String, welcomeMessage: String? = null, avatarUrl: String? = null, extraData: String? = null, tags: HashSet<String>?, conversationType: String, canChat: Boolean?): Conversation {
            // Channels are read-only unless canChat says otherwise
            val canChatInitialValue = canChat ?: (ConversationType.valueOf(conversationType) != ConversationType.CHANNEL)
            // Only the second ACL argument depends on input; the others are fixed. For example,
            // "CHANNEL" with canChat null gives false, "CHANNEL" with canChat true gives true, and
            // any other type with canChat null gives true. conversationType must be the exact name
            // of a ConversationType constant, or valueOf throws IllegalArgumentException.
            val acl = ACL(0, canChatInitialValue, false, true, true)
            var welcomeDynamicMessage: Message? = null
            // With no welcome text, lastMessage stays null.
            if (welcomeMessage != null) {
                welcomeDynamicMessage = getDynamicWelcomeMessage(user, thread, welcomeMessage)
            }
            // The conversation id is the thread id, which is the same key createConversation
            // checks for existence. creationDate is epoch milliseconds.
            return Conversation(
                id = thread,
                ownerId = user.id,
                lastMessage = welcomeDynamicMessage,
                draftMessageId = null,
                acl = acl,
                creationDate = Calendar.getInstance().time.time,
                title = name,
                description = "",
                image = null,
                isArchived = false,
                isPinned = false,
                notificationLevel = null,
                notReadMessageCount = 0,
                type = ConversationType.valueOf(conversationType),
                data = extraData,
                status = ConversationStatus.ACTIVE
            )
        }

        /**
         * Builds an incoming-looking message: the contact user is both sender and recipient and
         * the status is RECEIVED. It carries one HTML chat content holding the text and an
         * insert-text interaction with action "cmd_restart".
         */
        private fun getDynamicWelcomeMessage(user: User, conversationId: String, messageText: String): Message {
            val dmLayout = DMLayout(false, Location.IN, Orientation.AUTO,
                SelectionMode.INPUT)
            val contentTypes = ContentTypes.CHAT_HTML
            val content = DMContent(
                contentTypes,
                null,
                messageText,
                null,
                null,
                null
            )
            val interaction = DMInteraction(
                action = "cmd_restart",
                null,
                InteractionType.INSERT_TEXT,
                null
            )
            val inputData = DMInputData(null, interaction)

            // A random UUID plus a nanoTime suffix makes the id; two messages would need both
            // parts equal to collide.
            return Message(
                id = UUID.randomUUID().toString() + "-" + System.nanoTime(),
                senderUser = user,
                recipient = user.id,
                conversationId = conversationId,
                payload = DynamicMessagePayloadModel(
                    dmLayout,
                    inputData,
                    arrayListOf(content),
                    null,
                    null
                ),
                date = Calendar.getInstance().timeInMillis,
                type = MessageType.DYNAMIC,
                status = MessageStatus.RECEIVED,
                action = ""
            )
        }

        private fun getWelcomeMessage(user: User, conversationId: String, messageText: String): Message {
            return Message(
                id = UUID.randomUUID().toString() + "-" + System.nanoTime(),
                senderUser = user,
                recipient = user.id,
                conversationId = conversationId,
                payload = TextMessagePayloadModel(messageText!!),
                date = Calendar.getInstance().timeInMillis,
                type = MessageType.TEXT,
                status = MessageStatus.RECEIVED,
                action = ""
            )
        }

        /**
         * Nothing happens for a thread id that already exists: no user is created, no fields are
         * updated and no tags are added.
         */
        fun createConversation(imFacade: ImFacade, thread: String, name: String, welcomeMessage: String?, avatarUrl: String?, extraData: String, contactId: String, tags: HashSet<String>?, conversationType: String, canChat: Boolean?) {
            if (!imFacade.conversationExists(thread)) {
                val user = createUser(imFacade, contactId)
                val conversation = getConversation(imFacade, user, thread, name, welcomeMessage, avatarUrl, extraData, tags, conversationType, canChat)
                // The user was stored in createUser before this call, and tags come after it
                // because they reference conversation.id.
                imFacade.createConversationByUserId(user.id, conversation)
                // Null or empty tag sets skip the tag call entirely.
                if (!tags.isNullOrEmpty()) {
                    imFacade.createTagsByConversationId(conversation.id, tags)
                }
            }
        }

        /**
         * Passes the thread id straight to the facade with no existence check here.
         */
        fun deleteConversation(imFacade: ImFacade, thread: String) {
            imFacade.deleteConversationById(thread)
        }
    }
}
