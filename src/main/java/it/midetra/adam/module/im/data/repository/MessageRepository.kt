/*
 * Stores chat messages in the local database and keeps each conversation's record in step with
 * them. Incoming runtime messages enter through saveMessage, which skips duplicates, makes sure
 * the sender has a user row, maps the message to a domain Message, pushes it to the ImComponent
 * observers and then calls insert. insert finds or creates the conversation, points its
 * lastMessageId at the new message and writes the message row. Creating a conversation also
 * inserts an ACL row and an OWNER membership for the recipient. A second insert overload does the
 * same from raw fields, while reads, counts and status or payload changes go straight to the
 * message DAO.
 */
package it.midetra.adam.module.im.data.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.data.db.InstantMessagingDatabase
import it.midetra.adam.module.im.data.db.models.ACLEntity
import it.midetra.adam.module.im.data.db.models.ConversationEntity
import it.midetra.adam.module.im.data.db.models.MessageEntity
import it.midetra.adam.module.im.data.db.models.UserEntity
import it.midetra.adam.module.im.data.db.models.UserInConversationEntity
import it.midetra.adam.module.im.data.mapper.EimeMessageDataMapper
import it.midetra.adam.module.im.data.mapper.MessageEntityDataMapper
import it.midetra.adam.module.im.data.mapper.UserEntityDataMapper
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.groups.MemberRole
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.runtime.EimeRuntime

import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class MessageRepository(context: Context) {
	private val userInConversationDao = InstantMessagingDatabase.getInstance(context).userInConversationDao()
	private val aclDao = InstantMessagingDatabase.getInstance(context).aclDao()
	private val userDao = InstantMessagingDatabase.getInstance(context).userDao()
	private val messageDao = InstantMessagingDatabase.getInstance(context).messageDao()
	private val conversationDao = InstantMessagingDatabase.getInstance(context).conversationDao()

	fun changeMessageStatusInConversation(
		conversationId: String,
		oldStatus: MessageStatus,
		newStatus: MessageStatus
	) {
		// Statuses are stored as the enum's toString() form, so both values are passed as strings.
		messageDao.changeMessageStatusInConversation(conversationId, oldStatus.toString(), newStatus.toString())
	}

	/**
	 * The local userDao below holds the recipient's UserEntity, not the DAO. If the payload has
	 * data, it must be JSON with both "chatTitle" and "conversationType", because getString throws
	 * JSONException when a key is missing. Without data, the recipient must have a user row, or
	 * the !! on its name and id throws.
	 */
	private fun createConversation(message: Message): ConversationEntity {
		val userDao = userDao.findUserById(message.recipient)
		var conversationTitle: String? = null
		var conversationType: String? = null
		var allowCall = true
		var allowChat = true
		message.payload.data?.also {
			val data: JSONObject = JSONObject(it)
			conversationTitle = data.getString("chatTitle")
			conversationType = data.getString("conversationType")
			// This match ignores case, so "channel" in any casing turns off chat and
			// call for the conversation.
			if (conversationType.equals("channel", ignoreCase = true)) {
				allowCall = false
				allowChat = false
			}

		}

		// The payload title wins. For example, with no data and a recipient named "Anna", the
		// title becomes "Anna".
		val title = conversationTitle ?: userDao!!.name
		// Unknown conversation types fall back to a plain chat
		val type: String = if (conversationType != null) {
			if (ConversationType.values().any { it.name == conversationType?.uppercase() }) conversationType
			else ConversationType.CHAT.toString()
		} else {
			ConversationType.CHAT.toString()
		} ?: ConversationType.CHAT.toString()

		// The row id returned by insert, not the 0 passed here, is what the conversation stores as
		// its ACL reference.
		val acl = ACLEntity(0, allowChat, allowCall, true, true)
		val conversationAclId = aclDao.insert(acl)

		// The creation time is stored in epoch milliseconds.
		val date = Calendar.getInstance().time
		val conversation = ConversationEntity(
			message.conversationId, "",
			message.id, "",
			conversationAclId,
			date.time,
			title,
			"",
			message.senderUser.image,
			type.uppercase(),
			isArchived = false,
			isPinned = false,
			notificationLevel = "",
			status = ConversationStatus.ACTIVE.toString()
		)
		conversationDao.insert(conversation)
		// The recipient becomes the OWNER member of the new conversation.
		val userInConversation = UserInConversationEntity(
			userDao!!.userId,
			conversation.conversationId,
			MemberRole.OWNER.toString()
		)
		userInConversationDao.insert(userInConversation)
		return conversation
	}

	/**
	 * The last-message pointer moves only when the conversation still exists and a penultimate
	 * message is given. Otherwise lastMessageId keeps the deleted message's id.
	 */
	fun deleteMessageByMessageId(message: Message, penultimateMessage: Message?) {
		messageDao.deleteMessageByMessageId(message.id)
		val conversation = conversationDao.getConversationById(message.conversationId)
		if(conversation != null && penultimateMessage != null) {
			messageDao.updateLastMessageByConversationId(message.conversationId, penultimateMessage.id)
		}
	}

	fun getMessage(messageId: String?): Message? {
		// A null id returns null without querying.
		if(messageId == null) return null
		val messageEntity = messageDao.getMessagesById(messageId)
		return if(messageEntity != null) MessageEntityDataMapper.transform(messageEntity) else null
	}

	/**
	 * Returns paged LiveData with pages of 20 and no placeholders. Each entity is mapped to a
	 * Message as it is loaded. Filter types are lowercased with the default locale before
	 * matching.
	 */
	fun getMessagesInConversation(
		conversationId: String,
		typeFilter: List<String>?
	): LiveData<PagedList<Message>> {
		val pagedListConfig = PagedList.Config.Builder()
			.setEnablePlaceholders(false)
			.setPageSize(20).build()


		return if (typeFilter == null)
			LivePagedListBuilder(
				messageDao.getMessagesInConversation(conversationId).map {
					MessageEntityDataMapper.transform(it)
				},
				pagedListConfig
			).build()
		else
			LivePagedListBuilder(messageDao.getMessagesInConversationByFilter(conversationId, typeFilter.map {
				it.lowercase(Locale.getDefault())
			}).map { MessageEntityDataMapper.transform(it) }, pagedListConfig).build()

	}

	/**
	 * A synchronous counterpart of the paged query: one limit/offset slice, newest-first by
	 * default, mapped to runtime EimeMessage objects instead of domain messages.
	 */
	fun getMessagesInConversationDirect(
		conversationId: String,
		typeFilter: List<String>?,
		limit: Int,
		offset: Int,
		isAsc: Boolean = false
	): List<EimeMessage> {
		val result = mutableListOf<EimeMessage>()
		return if (typeFilter == null) {
			messageDao.getMessagesInConversationDirectLimit(conversationId, limit, offset, isAsc).forEach {
				result.add(MessageEntityDataMapper.transformToEimeMessage(it))
			}
			result
		} else {
			messageDao.getMessagesInConversationDirectLimitByFilter(conversationId, typeFilter.map {
				it.lowercase(Locale.getDefault())
			}, limit, offset, isAsc).forEach {
				result.add(MessageEntityDataMapper.transformToEimeMessage(it))
			}
			result
		}
	}



	/**
	 * The callback fires only when the conversation is created here, so callers hear about each
	 * new conversation once.
	 */
	private fun updateOrCreateConversation(message: Message, conversationCallBack: ((String) -> Unit)? = null) : ConversationEntity {
		var conversation: ConversationEntity? = conversationDao.getConversationById(message.conversationId)
		if(conversation == null) {
			conversation = createConversation(message)
			conversationCallBack?.invoke(conversation.conversationId)
		}
		return conversation
	}

	/**
	 * The conversation row is updated before the message is inserted, so its lastMessageId names
	 * the message about to be stored. The message DAO's insert result is returned.
	 */
	fun insert(message: Message, conversationCallBack: ((String) -> Unit)? = null) : Long {
		val conversation = updateOrCreateConversation(message, conversationCallBack)
		message.conversationId = conversation.conversationId
		conversation.lastMessageId = message.id
		conversationDao.update(conversation)
		return messageDao.insert(MessageEntityDataMapper.transform(message))
	}

	fun saveMessage(
		eimeMessage: EimeMessage,
		isMine: Boolean,
		conversationCallBack: ((String) -> Unit)? = null
	): Long {
		// A message whose identifier is already stored returns 0 without notifying observers or
		// touching the conversation.
		if (messageDao.messageExist(eimeMessage.identifier) > 0) return 0
		val userId =
			eimeMessage.sender
		var userEntity = userDao.findUserById(userId)
		if (userEntity == null) {
			// An unknown sender gets a placeholder row keyed by its id: unavailable, chat state
			// STARTED, visible, and neither blocked nor a buddy.
			userEntity = UserEntity(
				userId, userId, "",
				"",
				null, "", -1,
				isBlocked = false, isBuddy = false, isVisible = true,
				orderPriority = 1,
				availability = User.UserAvailability.UNAVAILABLE.toString(),
				chatState = User.UserChatState.STARTED.toString()
			)
			userDao.insert(userEntity)
		}
		val user = UserEntityDataMapper.transform(userEntity)

		// The !! assumes the mapper returns a user for a non-null entity.
		val message = EimeMessageDataMapper.transform(
			eimeMessage,
			user!!,
			isMine
		)
		// Observers get the message, and the last-received map is updated per conversation, before
		// the database write below.
		EimeRuntime.getAppComponents().get(ImComponent::class).getObservableEmitter()?.onNext(message)
		EimeRuntime.getAppComponents().get(ImComponent::class).getLastMessagesReceivedObservable().put(message.conversationId, message)

		return insert(message, conversationCallBack)
	}

	fun update(element: EimeMessage) {
		// The target id comes from the "message_id" argument, and the !! throws when it is absent.
		// If no stored message has that id, nothing is written.
		val messageId = element.arguments?.getString("message_id")!!
		val message = getMessageById(messageId)
		message?.also {
			it.payload = EimeMessageDataMapper.mapPayload(element, EimeMessageDataMapper.mapSubject(element.subject))
			messageDao.update(it)
		}

	}

	/**
	 * Unlike the Message overload, this one offers no callback when it creates a conversation.
	 */
	private fun updateOrCreateConversation(identifier: String, conversationId: String, recipient: String, payload: String, image: AdamImage?) : ConversationEntity {
		val conversation: ConversationEntity? = conversationDao.getConversationById(conversationId)
		if(conversation == null) {
			return createConversation(identifier, conversationId, recipient, payload, image)
		}
		return conversation
	}

	/**
	 * Stores a message given as raw fields. Like the other overload, it updates the conversation's
	 * lastMessageId before inserting the message row.
	 */
	fun insert(identifier: String, senderUser: String, recipient: String, conversationId: String, date: Long, status: String, messageType: String, payload: String, action: String, image: AdamImage?) : Long {
		val conversation = updateOrCreateConversation(identifier, conversationId, recipient, payload,image)
		conversation.lastMessageId = identifier
		conversationDao.update(conversation)
		return messageDao.insert(MessageEntityDataMapper.transform(identifier = identifier, senderUser = senderUser, recipient = recipient, conversationId = conversationId, date = date, status = status, messageType = messageType, payload = payload, action = action))
	}

	/**
	 * Conversations created from raw fields are always CHAT, with every ACL flag true. The payload
	 * must be JSON with "chatTitle", or JSONException is thrown. The recipient must have a user
	 * row, or the !! throws.
	 */
	private fun createConversation(identifier: String, conversationId: String, recipient: String, payload: String, image: AdamImage?) : ConversationEntity {
		val acl = ACLEntity(0, true, true, true, true)
		val conversationAclId = aclDao.insert(acl)
		val userDao = userDao.findUserById(recipient)
		var title: String? = null
		val payloadObj = JSONObject(payload)
		title = payloadObj.getString("chatTitle")
		val date = Calendar.getInstance().time

		val conversation = ConversationEntity(conversationId, "", identifier, "", conversationAclId, date.time, title ?: userDao!!.name, "", image, ConversationType.CHAT.toString(), false, false, "", status = ConversationStatus.ACTIVE.toString())
		conversationDao.insert(conversation)
		val userInConversation = UserInConversationEntity(
			userDao!!.userId,
			conversation.conversationId,
			MemberRole.OWNER.toString()
		)
		userInConversationDao.insert(userInConversation)
		return conversation
	}

	fun changeMessageStatus(messageId: String, newStatus: MessageStatus) {
		messageDao.changeMessageStatus(messageId, newStatus.toString())
	}

	fun changeMessageStatusIfIs(
		messageId: String,
		oldStatus: MessageStatus,
		newStatus: MessageStatus
	) {
		// The change applies only if the message's current status equals oldStatus.
		messageDao.changeMessageStatusIfIs(messageId, oldStatus.toString(), newStatus.toString())
	}

	fun countMessagesByConversationId(conversationId: String): Int =
		messageDao.countMessagesByConversationId(conversationId)

	fun countUnReadMessages(): Int =
		messageDao.countUnReadMessages()

	fun countUnReadMessagesByConversationId(conversationId: String): Int =
		messageDao.countUnReadMessagesByConversationId(conversationId)

	/**
	 * Returns the raw entity, which update() edits and writes back.
	 */
	fun getMessageById(messageId: String): MessageEntity? =
		messageDao.getMessagesById(messageId)

	fun updatePayloadMessage(messageId: String, payload: String) {
		messageDao.updatePayloadMessage(messageId, payload)
	}

}
