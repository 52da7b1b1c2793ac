/*
 * Persists instant-messaging conversations and exposes them to callers, either as observable
 * LiveData or as direct synchronous results. Its data flows from four DAOs, for conversations,
 * conversation members, ACLs and messages, through the entity mappers into domain objects. The
 * Chat-based methods (chatExists, chatFetch, chatDelete, chatStore) wrap outcomes in EimeResult
 * and write several tables in a fixed order. The conversation row is read back by its id after
 * being written. Its ACL row is reached only through the conversation's aclId.
 */
package it.midetra.adam.module.im.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import it.midetra.adam.module.im.data.db.InstantMessagingDatabase
import it.midetra.adam.module.im.data.db.models.ACLEntity
import it.midetra.adam.module.im.data.db.models.ConversationEntity
import it.midetra.adam.module.im.data.db.models.ConversationWithAclAndLastMessageAndUsers
import it.midetra.adam.module.im.data.db.models.ConversationWithTags
import it.midetra.adam.module.im.data.db.models.TagInConversationEntity
import it.midetra.adam.module.im.data.db.models.UserInConversationEntity
import it.midetra.adam.module.im.data.mapper.ConversationEntityDataMapper
import it.midetra.adam.module.im.data.mapper.MessageEntityDataMapper
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.ChatInfo
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.ConversationWithUsers
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.NotificationLevel
import it.midetra.adam.module.im.groups.Chat
import it.midetra.adam.module.im.groups.ChatMember
import it.midetra.adam.module.im.groups.MemberRole
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.result.EimeResult
import it.midetra.eime.core.runtime.EimeRuntime
import java.util.Date
import java.util.HashSet
import java.util.Locale

class ConversationRepository(context: Context) {

    /**
     * Each DAO comes from InstantMessagingDatabase.getInstance with the same context, so all four
     * share that database.
     */
    private val conversationDao = InstantMessagingDatabase.getInstance(context).conversationDao()

    private val userInConversationDao = InstantMessagingDatabase.getInstance(context).userInConversationDao()

    private val aclDao = InstantMessagingDatabase.getInstance(context).aclDao()

    private val messageDao = InstantMessagingDatabase.getInstance(context).messageDao()

    /**
     * The mapper returns null for some inputs, and orEmpty turns that into an empty list so
     * observers never receive null; the LiveData map transformation runs on the main thread.
     */
    fun getConversations(): LiveData<List<Conversation>> {
        return conversationDao.findConversations().map {
            ConversationEntityDataMapper.transform(it).orEmpty()
        }
    }

    fun getConversationsByContext(context: String): LiveData<List<Conversation>> {
        return conversationDao.findConversationsByContext(context).map {
            ConversationEntityDataMapper.transform(it).orEmpty()
        }
    }

    /**
     * Queries synchronously and returns the mapper's result unchanged, so it may be null rather
     * than empty.
     */
    fun getConversationsDirect(): List<Conversation>? {
        return ConversationEntityDataMapper.transform(conversationDao.findConversationsDirect())
    }

    /**
     * The elvis return gives null as soon as the DAO finds no row, so the mapper never sees null.
     */
    fun getConversationWithUsersDirect(chatId: String): ConversationWithUsers? {
        return ConversationEntityDataMapper.transform(conversationDao.findConversationWithUsersDirect(chatId) ?: return null)
    }

    /**
     * A non-null chatId wins over every other argument and yields a list of zero or one item.
     * Otherwise a null or empty type set queries all types and a non-empty set filters by them.
     * Each case passes limit, offset and isAsc to the DAO as given.
     */
    fun getConversationsDirect(chatId: String? = null, limit: Int = -1, offset: Int = 0, isAsc: Boolean = true, type: Set<String>? = null): List<ConversationWithUsers> {
        val result = if (chatId != null)
            conversationDao.findConversationWithUsersDirect(chatId)?.let { listOf<ConversationWithAclAndLastMessageAndUsers>(it) } ?: emptyList()
        else
            if (type.isNullOrEmpty())
                conversationDao.findConversationsDirect(limit, offset, isAsc)
            else
                conversationDao.findConversationsByTypesDirect(type.toList(), limit, offset, isAsc)
        return result.map {
            ConversationEntityDataMapper.transform(it)
        }
    }

    fun getCountIsPinnedConversation(): Int {
        return conversationDao.countIsPinnedConversation()
    }

    fun getConversationAclById(conversationId: String): LiveData<Conversation> {
        return conversationDao.findConversationAclById(conversationId).map {
            ConversationEntityDataMapper.transform(it)
        }
    }

    fun getConversationWithTags(conversationId: String): ConversationWithTags? {
        return conversationDao.findConversationWithTags(conversationId)
    }

    fun getForwardConversation(): LiveData<List<ForwardData>> {
        return conversationDao.findForwardConversation()
    }

    /**
     * conversationStatus goes to the DAO as its toString() text; a null status becomes the string
     * "null", not an absent filter.
     */
    fun getBaseConversations(
        isArchived: Boolean,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): LiveData<List<BasicConversation>> {
        return conversationDao.findBaseConversations(isArchived, conversationStatus.toString())
    }

    fun getBaseConversationsDirect(
        isArchived: Boolean,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): List<BasicConversation> {
        return conversationDao.findBaseConversationsDirect(isArchived, conversationStatus.toString())
    }

    fun getBaseConversationsByConversationId(
        isArchived: Boolean,
        conversationId: String,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): LiveData<List<BasicConversation>> {
        return conversationDao.findBaseConversationsByConversationId(
            isArchived,
            conversationId,
            conversationStatus.toString()
        )
    }

    fun getBaseConversationsByConversationIdDirect(
        isArchived: Boolean,
        conversationId: String,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): List<BasicConversation> {
        return conversationDao.findBaseConversationsByConversationIdDirect(
            isArchived,
            conversationId,
            conversationStatus.toString()
        )
    }

    fun getBaseConversationsByTag(
        isArchived: Boolean,
        tag: String,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): LiveData<List<BasicConversation>> {
        return conversationDao.getConversationByTag(tag, isArchived, conversationStatus.toString())
    }

    /**
     * The HashSet is copied into a list because the DAO query takes a list of tags.
     */
    fun getBaseConversationsByTags(
        isArchived: Boolean,
        tags: HashSet<String>,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): LiveData<List<BasicConversation>> {
        return conversationDao.getConversationByTags(tags.toList(), isArchived, conversationStatus.toString())
    }

    fun getBaseConversationsByTagsDirect(
        isArchived: Boolean,
        tags: HashSet<String>,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): List<BasicConversation> {
        return conversationDao.getConversationByTagsDirect(tags.toList(), isArchived, conversationStatus.toString())
    }

    fun getBaseConversationsByType(
        type: String,
        isArchived: Boolean,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): LiveData<List<BasicConversation>> {
        return conversationDao.findBaseConversationsByType(type, isArchived, conversationStatus.toString())
    }

    fun getBaseConversationsByTypes(
        type: Set<String>,
        isArchived: Boolean,
        conversationStatus: ConversationStatus? = ConversationStatus.ACTIVE
    ): LiveData<List<BasicConversation>> {
        return conversationDao.findBaseConversationsByTypes(type.toList(), isArchived, conversationStatus.toString())
    }

    /**
     * Only the conversationId of the BasicConversation is used; the rest of the object is ignored.
     */
    fun updateDataByBasicConversation(conversation: BasicConversation, data: String) {
        updateDataByConversationId(conversation.conversationId, data)
    }

    fun updateDataByConversationId(conversationId: String, data: String) {
        conversationDao.updateDataByConversationId(conversationId, data)
    }

    /**
     * Issues one DAO update per conversation; an empty collection writes nothing.
     */
    fun updateArchiveStatusByConversationId(
        conversationList: Collection<BasicConversation>,
        isArchived: Boolean
    ) {
        conversationList.forEach { basicConversation ->
            conversationDao.updateArchiveStatusByConversationId(
                basicConversation.conversationId,
                isArchived
            )
        }
    }

    fun updateConversationStatus(conversationId: String, conversationStatus: ConversationStatus) {
        conversationDao.updateConversationStatus(
            conversationId,
            conversationStatus.toString()
        )
    }

    /**
     * Messages are deleted before the conversation row. Member and ACL rows are left in place
     * here, unlike chatDelete.
     */
    fun deleteConversationById(conversationId: String) {
        messageDao.deleteAllMessagesByConversationId(conversationId)
        conversationDao.deleteById(conversationId)
    }

    /**
     * Runs deleteConversationById for each item, so each conversation's messages go before its
     * row.
     */
    fun deleteConversationsById(conversationList: Collection<BasicConversation>) {
        conversationList.forEach {
            deleteConversationById(it.conversationId)
        }
    }

    fun updatePinnedStatusByConversationId(
        conversationList: Collection<BasicConversation>,
        isPinned: Boolean
    ) {
        conversationList.forEach { basicConversation ->
            conversationDao.updateIsPinnedStatusByConversationId(
                basicConversation.conversationId,
                isPinned
            )
        }
    }

    /**
     * distinctUntilChanged drops emissions equal to the previous one, so observers react only when
     * the chat info actually changes.
     */
    fun getChatInfoByConversationId(conversationId: String): LiveData<ChatInfo> {
        return conversationDao.findConversationInfoById(
                conversationId
            ).distinctUntilChanged()
    }

    fun getConversationDirect(chatId: String): Conversation? {
        return ConversationEntityDataMapper.transform(conversationDao.findConversationDirect(chatId) ?: return null)
    }

    fun insertTag(tagId: Long, conversationId: String) {
        conversationDao.insertTag(TagInConversationEntity(tagId, conversationId))
    }

    /**
     * Writes in this order: ACL, optional last message, conversation, then a single member row for
     * userId.
     */
    fun insertConversationByUserId(userId: String, conversation: Conversation) {
        val conversationAclEntity = ConversationEntityDataMapper.transform(conversation.acl)
        val id = aclDao.insert(conversationAclEntity)
        // The id generated for the ACL row is written back onto the domain object before the
        // conversation is mapped into its entity.
        conversation.acl.id = id
        if (conversation.lastMessage != null) {
            val lastMessage = conversation.lastMessage
            // The null check above guards the !! here; the message is inserted with no existence
            // check, unlike insertMessage.
            messageDao.insert(MessageEntityDataMapper.transform(lastMessage!!))
        }
        val conversationEntity = ConversationEntityDataMapper.transform(conversation)

        conversationDao.insert(conversationEntity)

        // The member row stores MemberRole.MEMBER through toString(), whereas
        // chatStoreUpdateMembers stores the lowercased enum name.
        val userInConversation = UserInConversationEntity(
            userId,
            conversation.id,
            MemberRole.MEMBER.toString()
        )

        userInConversationDao.insert(userInConversation)
    }

    fun insertMessage(message: Message) {
        // Inserts only when the count for this id is zero or less, so a message already stored is
        // skipped rather than inserted twice.
        if (messageDao.messageExist(message.id) <= 0) {
            messageDao.insert(MessageEntityDataMapper.transform(message))
        }
    }

    fun renameConversation(title: String, conversationId: String) {
        conversationDao.updateConversationTitle(title, conversationId)
    }

    fun updateImageByConversationId(conversationId: String, image: AdamImage?) {
        conversationDao.updateImageByConversationId(conversationId, image)
    }

    /**
     * The DAO returns null for an unknown id, and any non-null value counts as existing.
     */
    fun conversationExists(conversationId: String): Boolean {
        return conversationDao.conversationExists(conversationId) != null
    }

    /**
     * Never returns an error; a missing chat gives a successful result holding false.
     */
    fun chatExists(chat: Chat): EimeResult<Boolean> {
        return if (conversationExists(chat.identifier)) EimeResult(true)
        else EimeResult(false)
    }

    fun chatExists(id: String): EimeResult<Boolean> {
        return if (conversationExists(id)) EimeResult(true)
        else EimeResult(false)
    }

    /**
     * A missing row yields an EimeError with an empty code; otherwise the stored type string is
     * returned as is.
     */
    fun chatType(id: String): EimeResult<String> {
        val entity = conversationDao.getConversationById(id)
            ?: return EimeResult(EimeError("", "Unable to find chat with id $id"))
        return EimeResult(entity.type)
    }

    /**
     * Fails at the first missing required piece: conversation row, then members, then ACL. Missing
     * last or draft messages are allowed and simply stay unset.
     */
    fun chatFetch(id: String): EimeResult<Chat> {
        val conversationEntity = conversationDao.getConversationById(id)
            ?: return EimeResult(
                EimeError(
                    "",
                    "Unable to find chat with id $id"
                )
            )
        // Both repositories are created fresh on each call from EimeRuntime.androidContext, not
        // from the context this repository was built with.
        val userRepo = UserRepository(EimeRuntime.androidContext)
        val messageRepo = MessageRepository(EimeRuntime.androidContext)
        val members = userRepo.findChatMembers(conversationEntity.conversationId)
            ?: return EimeResult(
                EimeError(
                    "",
                    "Unable to find members for chat with id $id"
                )
            )
        // The message ids may be absent on the entity; a message that is not found leaves that
        // field empty in the built Chat.
        val lastMessage = messageRepo.getMessage(conversationEntity.lastMessageId)
        val draftMessage = messageRepo.getMessage(conversationEntity.draftMessageId)
        val aclEntity = aclDao.loadFromIdDirect(conversationEntity.aclId)
            ?: return EimeResult(
                EimeError(
                    "",
                    "ACL data not exists for chat with id $id"
                )
            )
        val chat = mapChatEntityToChat(conversationEntity, aclEntity, lastMessage, draftMessage, members)
        return EimeResult(chat)
    }

    /**
     * Returns false, not an error, when the chat is unknown. Dependent rows go first: members,
     * messages, then the ACL, then the conversation.
     */
    fun chatDelete(chat: Chat): EimeResult<Boolean> {
        if (chatExists(chat).value != true) return EimeResult(false)
        userInConversationDao.deleteByConversationId(chat.identifier)
        messageDao.deleteAllMessagesByConversationId(chat.identifier)
        // The conversation must be read before deleteById so its aclId is still available; the !!
        // relies on the existence check above.
        val chatEntity = conversationDao.getConversationById(chat.identifier)!!
        val aclEntity = aclDao.loadFromIdDirect(chatEntity.aclId)
        // The ACL row is deleted only if one is found; a missing ACL does not stop the
        // conversation delete.
        aclEntity?.let { aclDao.delete(it) }
        conversationDao.deleteById(chat.identifier)
        return EimeResult(true)
    }

    /**
     * Builds the row to write, taking optional fields from chat and falling back to
     * oldConversationEntity when chat has none. Type keeps the old value only for a private chat
     * whose old type is not GROUP. For example, old BOT with a private chat stays BOT, old GROUP
     * with a private chat becomes CHAT, and a non-private chat always becomes GROUP. Status is
     * always ACTIVE, whatever was stored before.
     */
    private fun chatStoreCreateChatEntity(
        chat: Chat,
        aclId: Long,
        oldConversationEntity: ConversationEntity?
    ): ConversationEntity {
        return ConversationEntity(
            conversationId = chat.identifier,
            ownerId = if (chat.owner.isEmpty()) {
                // When chat has no owner, an old entity must be passed or the !! throws; otherwise
                // the first owner's user id becomes ownerId.
                oldConversationEntity!!.ownerId
            } else {
                chat.owner[0].user.id
            },
            lastMessageId = chat.lastMessage?.id ?: oldConversationEntity?.lastMessageId,
            draftMessageId = chat.draftMessage?.id ?: oldConversationEntity?.draftMessageId,
            aclId = aclId,
            creationDate = chat.creationDate.time,
            title = chat.title,
            description = chat.description ?: oldConversationEntity?.description,
            image = chat.image ?: oldConversationEntity?.image,
            type = oldConversationEntity?.type?.takeIf { chat.isPrivate && it != ConversationType.GROUP.name }
                ?: if (chat.isPrivate) ConversationType.CHAT.name else ConversationType.GROUP.name,
            isArchived = chat.isArchived,
            isPinned = chat.isPinned,
            notificationLevel = chat.notificationLevel.name,
            status = ConversationStatus.ACTIVE.toString()
        )
    }

    /**
     * ACL flags come from aclTarget and the conversation fields come from chat. Both callers pass
     * the same chat for both.
     */
    private fun chatStoreCreateAcl(repository: ConversationRepository, chat: Chat, aclTarget: Chat) {
        val aclEntity = ACLEntity(
            0L,
            aclTarget.canChat,
            aclTarget.isDeletable,
            aclTarget.canBeArchived,
            aclTarget.canBePinned
        )
        // The ACL is built with id 0L and the id returned by insert links the new conversation.
        // With no old entity there is no fallback, so chat needs an owner.
        val insertedId = repository.aclDao.insert(aclEntity)
        chatStoreCreateChatEntity(chat, insertedId, null).apply {
            repository.conversationDao.insert(this)
        }
    }

    /**
     * Syncs stored members of entityId to chat.members: it deletes stored users absent from chat,
     * inserts new ones and updates the rest.
     */
    private fun chatStoreUpdateMembers(chat: Chat, repository: ConversationRepository, entityId: String): EimeResult<Boolean> {
        // Both checks run before any write, so a chat with no members or no OWNER leaves the
        // member table untouched.
        if (chat.members.isEmpty()) return EimeResult(EimeError("", "Cannot update a chat with too few or no members at all!"))
        if (!chat.members.any { it.role == MemberRole.OWNER }) return EimeResult(EimeError("", "Cannot update a chat with no owners at all!"))

        // Keying stored rows by userId lets each chat member be classed as added or existing in
        // one lookup.
        val chatMembers = repository.userInConversationDao.findUsersByConversationId(entityId)
            .orEmpty()
            .map { user -> user.userId to user }.toMap()

        // Remove absent members
        chatMembers.values.forEach { child ->
            if (chat.findMember(child.userId) == null) {
                // member removed
                repository.userInConversationDao.delete(child)
            }
        }

        // Update or add members
        chat.members.forEach { member ->
            val child = chatMembers[member.user.id]
            // The role is stored as the lowercased enum name in the default locale, for example
            // OWNER becomes "owner".
            val entity = UserInConversationEntity(
                member.user.id,
                entityId,
                member.role.name.lowercase(Locale.getDefault())
            )

            if (child == null) {
                // member added
                repository.userInConversationDao.insert(entity)
            }
            else {
                // member updated
                repository.userInConversationDao.update(entity)
            }
        }

        // success
        return EimeResult(true)
    }

    /**
     * Builds a Chat from stored rows; title is given only to build(), and the ACL flags come from
     * the separate ACL row.
     */
    private fun mapChatEntityToChat(
        conversationEntity: ConversationEntity, aclEntity: ACLEntity,
        lastMessage: Message?, draftMessage: Message?, members: List<ChatMember>
    ): Chat {
        val builder = Chat.Builder()
        builder.apply {
            identifier(conversationEntity.conversationId)
            conversationEntity.description?.let { description(it) }
            conversationEntity.image?.let { image(it) }
            isArchived(conversationEntity.isArchived)
            isPinned(conversationEntity.isPinned)
            conversationEntity.notificationLevel?.run {
                // valueOf throws IllegalArgumentException if the stored text matches no
                // NotificationLevel constant; a null level leaves the builder default.
                notificationLevel(NotificationLevel.valueOf(this))
            }
            lastMessage?.run { lastMessage(this) }
            draftMessage?.run { draftMessage(this) }
            creationDate(Date(conversationEntity.creationDate))
            members(members)

            // Conversation ACL
            canBeArchived(aclEntity.canBeArchived)
            canBePinned(aclEntity.canBePinned)
            canChat(aclEntity.canChat)
            isDeletable(aclEntity.isDeletable)
            isArchived(conversationEntity.isArchived)
            isPinned(conversationEntity.isPinned)
        }
        // CHAT, BOT and CHANNEL map to private and GROUP to not private; any other type leaves the
        // builder's default. An unknown stored string makes valueOf throw.
        when (ConversationType.valueOf(conversationEntity.type)) {
            ConversationType.CHAT, ConversationType.BOT, ConversationType.CHANNEL -> builder.isPrivate(true)
            ConversationType.GROUP -> builder.isPrivate(false)
            else -> {}
        }
        return builder.build(conversationEntity.title)
    }

    /**
     * With update false, an existing chat is an error. With update true, its ACL and row are
     * rewritten in place, or a new ACL and row are inserted if the ACL is missing. Members are
     * synced last in every path.
     */
    fun chatStore(chat: Chat, update: Boolean = false): EimeResult<Boolean> {
        // Get old chat entry (if possible)
        if (chatExists(chat).value == true) {
            if (!update) return EimeResult(EimeError("", "Chat with id ${chat.identifier} already exists!!"))
            // The !! relies on chatExists having just found this id.
            val oldEntity = conversationDao.getConversationById(chat.identifier)!!
            val oldAclEntity = aclDao.loadFromIdDirect(oldEntity.aclId)
            // When the old ACL exists it is updated under the same ACLId, so the conversation
            // keeps pointing at it. The new entity is then built with the old one as fallback.
            if (oldAclEntity != null) {
                // Update ACL Entity
                aclDao.update(ACLEntity(
                    oldAclEntity.ACLId,
                    chat.canChat,
                    chat.isDeletable,
                    chat.canBeArchived,
                    chat.canBePinned
                ))
                // Update conversation Entity
                conversationDao.update(chatStoreCreateChatEntity(chat, oldAclEntity.ACLId, oldEntity))
            } else {
                // Create ACL and insert a new conversation entity
                chatStoreCreateAcl(this, chat, chat)
            }
            // Update chat members
            val updateMembers = chatStoreUpdateMembers(chat, this, oldEntity.conversationId)
            // An error from the member sync is returned as is, and the ACL and conversation rows
            // written above are not undone by this method.
            if (updateMembers.error != null) return updateMembers
        } else {
            // Create chat from scratch
            chatStoreCreateAcl(this, chat, chat)
            // The conversation id is read back from the row just inserted; the !! relies on
            // chatStoreCreateAcl having inserted it.
            val updateMembers = chatStoreUpdateMembers(chat, this, conversationDao.getConversationById(chat.identifier)!!.conversationId)
            if (updateMembers.error != null) return updateMembers
        }
        return EimeResult(true)
    }
}
