/*
 * Reads and writes conversation rows through Room, giving most reads both as an observable
 * LiveData and as a blocking "Direct" variant. The list queries that feed the chat screen build
 * BasicConversation rows. Each one joins a conversation to the message named by its lastMessageId
 * and to that message's sender. It adds an unread count of messages in status 'RECEIVED' and the
 * isDeletable flag from the conversation's acl row. The other methods look conversations up by id,
 * id prefix, type or tag name, or update a single column keyed by conversationId, where an unknown
 * id changes nothing.
 */
package it.midetra.adam.module.im.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import it.midetra.adam.module.im.data.db.models.ConversationEntity
import it.midetra.adam.module.im.data.db.models.ConversationWithAclAndLastMessage
import it.midetra.adam.module.im.data.db.models.ConversationWithAclAndLastMessageAndUsers
import it.midetra.adam.module.im.data.db.models.ConversationWithTags
import it.midetra.adam.module.im.data.db.models.TagInConversationEntity
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.ChatInfo
import it.midetra.adam.module.im.domain.ForwardData

/**
 * Room generates the implementation. LiveData returns run their query off the caller's thread and
 * re-run it when the tables they read change. Plain returns block the calling thread, which Room
 * rejects on the main thread unless the database allows it.
 */
@Dao
interface ConversationDao {

    /**
     * With REPLACE, a row that clashes with an existing key is deleted and the new one is inserted
     * in its place, so every column is overwritten. The returned Long is the SQLite rowid of the
     * inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ConversationEntity): Long

    /**
     * Matches the row by the entity's primary key only; the other fields are ignored, and a
     * missing row is a no-op.
     */
    @Delete
    fun delete(entity: ConversationEntity)

    /**
     * Writes every column of the row with the same primary key; if no such row exists, nothing is
     * inserted.
     */
    @Update
    fun update(entity: ConversationEntity)

    @Query("SELECT * FROM conversation")
    @Transaction
    fun findConversations(): LiveData<List<ConversationWithAclAndLastMessage>>

    /**
     * Blocking twin of findConversations. A call with no arguments lands here and not on the paged
     * findConversationsDirect, because Kotlin prefers the overload that needs no default values.
     */
    @Query("SELECT * FROM conversation")
    @Transaction
    fun findConversationsDirect(): List<ConversationWithAclAndLastMessage>

    /**
     * Emits null while no row has this id, even though the type argument is non-null.
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE conversation.conversationId = :conversationId")
    fun findConversationById(conversationId: String): LiveData<ConversationEntity>

    /**
     * Maps the five selected columns into ChatInfo by column name; emits null when the id is
     * absent.
     */
    @Transaction
    @Query("SELECT conversation.conversationId, title, description, image, type FROM conversation WHERE conversation.conversationId = :conversationId")
    fun findConversationInfoById(conversationId: String): LiveData<ChatInfo>

    /**
     * Blocking single lookup; returns null when no conversation has this id.
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE conversation.conversationId = :conversationId")
    fun getConversationById(conversationId: String): ConversationEntity?

    @Transaction
    @Query("SELECT * FROM conversation WHERE conversationId = :conversationId")
    fun findConversationAclById(conversationId: String): LiveData<ConversationWithAclAndLastMessage>

    /**
     * Returns null when the id is absent. Room fills the rest of the result within the same
     * transaction as this select.
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE conversationId = :conversationId")
    fun findConversationWithTags(conversationId: String): ConversationWithTags?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTag(entity: TagInConversationEntity): Long

    /**
     * Prefix match: the id must start with context, so "abc" matches "abc" and "abc-7" but not
     * "xabc". SQLite LIKE treats % and _ inside context as wildcards and ignores ASCII case. An
     * empty context matches every row.
     */
    @Query("SELECT * FROM conversation WHERE conversationId LIKE :context || '%'")
    @Transaction
    fun findConversationsByContext(context: String): LiveData<List<ConversationWithAclAndLastMessage>>

    /**
     * Query to retrieve in a chat screen information about user and last message
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status " +
            "FROM conversation C JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "JOIN user U ON lastMessage.senderId = U.userId WHERE C.isArchived = :isArchived AND " +
            "C.status = :conversationStatus " +
            "ORDER BY C.isPinned DESC, lastMessage.messageDate DESC")
    /**
     * The inner joins drop any conversation whose lastMessageId is null or matches no message, or
     * whose last sender has no user row. Booleans are bound as 1 and 0. isDeletable is null when
     * no acl row matches. Example: a pinned chat last active yesterday sorts above an unpinned one
     * active a minute ago, because isPinned DESC is compared first.
     */
    @Transaction
    fun findBaseConversations(isArchived: Boolean, conversationStatus: String): LiveData<List<BasicConversation>>

    /**
     * Query to retrieve in a chat screen information about user and last message
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status " +
            "FROM conversation C JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "JOIN user U ON lastMessage.senderId = U.userId WHERE C.isArchived = :isArchived AND " +
            "C.status = :conversationStatus " +
            "ORDER BY C.isPinned DESC, lastMessage.messageDate DESC")
    /**
     * Blocking twin of findBaseConversations with identical SQL and filters, returning one
     * snapshot instead of an observable.
     */
    fun findBaseConversationsDirect(isArchived: Boolean, conversationStatus: String): List<BasicConversation>

    /**
     * Query to retrieve in a chat screen information about user and last message
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status " +
            "FROM conversation C JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "JOIN user U ON lastMessage.senderId = U.userId WHERE C.conversationId LIKE :conversationId || '%' AND C.isArchived = :isArchived AND " +
            "C.status = :conversationStatus " +
            "ORDER BY C.isPinned DESC, lastMessage.messageDate DESC")
    /**
     * Same rows and order as findBaseConversations, further limited to ids that start with
     * conversationId, under the same LIKE rules as findConversationsByContext.
     */
    @Transaction
    fun findBaseConversationsByConversationId(
        isArchived: Boolean,
        conversationId: String,
        conversationStatus: String): LiveData<List<BasicConversation>>

    /**
     * Query to retrieve in a chat screen information about user and last message
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status " +
            "FROM conversation C JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "JOIN user U ON lastMessage.senderId = U.userId WHERE C.conversationId LIKE :conversationId || '%' AND C.isArchived = :isArchived AND " +
            "C.status = :conversationStatus " +
            "ORDER BY C.isPinned DESC, lastMessage.messageDate DESC")
    /**
     * Blocking twin of findBaseConversationsByConversationId. The parameter order here is
     * isArchived, conversationId, conversationStatus, unlike the type-based queries, which take
     * type first.
     */
    @Transaction
    fun findBaseConversationsByConversationIdDirect(
        isArchived: Boolean,
        conversationId: String,
        conversationStatus: String
    ): List<BasicConversation>

    /**
     * Query to delete a conversation by his id
     */
    @Query("DELETE FROM conversation WHERE conversationId = :conversationId")
    fun deleteById(conversationId: String)

    /**
     * Query to retrieve in a chat screen information about user and last message only if the conversation has a certain type
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status FROM conversation C JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "JOIN user U ON lastMessage.senderId = U.userId WHERE C.type = :type AND C.isArchived = :isArchived AND C.status = :conversationStatus " +
            "ORDER BY C.isPinned DESC, lastMessage.messageDate DESC")
    /**
     * Exact match on type. As in the other base queries, a conversation with no resolvable last
     * message or sender is left out.
     */
    @Transaction
    fun findBaseConversationsByType(
        type: String,
        isArchived: Boolean,
        conversationStatus: String): LiveData<List<BasicConversation>>

    /**
     * Query to retrieve in a chat screen information about user and last message only if the conversation has a certain type
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status FROM conversation C JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "JOIN user U ON lastMessage.senderId = U.userId WHERE C.type IN (:type) AND C.isArchived = :isArchived AND C.status = :conversationStatus " +
            "ORDER BY C.isPinned DESC, lastMessage.messageDate DESC")
    /**
     * Room expands the list into one placeholder per item, so an empty list becomes IN () and
     * returns no rows. For example, ["CHAT", "GROUP"] returns both kinds mixed in one
     * pinned-then-newest order.
     */
    @Transaction
    fun findBaseConversationsByTypes(
        type: List<String>,
        isArchived: Boolean,
        conversationStatus: String
    ): LiveData<List<BasicConversation>>

    /**
     * Single-column update; an unknown id changes nothing and raises no error.
     */
    @Query("UPDATE conversation SET isArchived = :isArchived WHERE conversationId = :conversationId")
    fun updateArchiveStatusByConversationId(conversationId: String, isArchived: Boolean)

    /**
     * WHERE conversation.isPinned keeps the rows whose value is non-zero, and count skips nulls.
     * So three pinned conversations give 3, whatever the other rows hold.
     */
    @Transaction
    @Query("SELECT count(conversation.isPinned) FROM conversation WHERE conversation.isPinned")
    fun countIsPinnedConversation(): Int

    /**
     * Only flips the flag. The pinned-first ordering of the base queries picks up the change on
     * their next emission.
     */
    @Query("UPDATE conversation SET isPinned = :isPinned WHERE conversationId = :conversationId")
    fun updateIsPinnedStatusByConversationId(conversationId: String, isPinned: Boolean)

    /**
     * Query to get forward conversation list.
     */
    @Query(
        "SELECT C.conversationId, C.title AS name, C.image FROM conversation C " +
        "JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
        "JOIN user U ON lastMessage.senderId = U.userId " +
        "ORDER BY lastMessage.messageDate DESC")
    /**
     * The title is aliased to name to fill ForwardData. The user join adds no column, but it still
     * drops conversations whose last sender has no user row, as well as those without a last
     * message. Archive state and conversation status are not filtered.
     */
    fun findForwardConversation(): LiveData<List<ForwardData>>

    /**
     * Returns the entity or null; a null result means no conversation is stored under this id.
     */
    @Query("SELECT * FROM conversation WHERE conversationId = :conversationId")
    @Transaction
    fun conversationExists(conversationId: String): ConversationEntity?

    /**
     * this method get the lastMessage of a chat
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE conversationId = :chatId")
    fun findConversationDirect(chatId: String): ConversationWithAclAndLastMessage?

    /**
     * this method get the lastMessage of a chat
     */
    @Transaction
    @Query("SELECT * FROM conversation WHERE conversationId = :chatId")
    fun findConversationWithUsersDirect(chatId: String): ConversationWithAclAndLastMessageAndUsers?

    @Query("UPDATE conversation SET status = :conversationStatus WHERE conversationId = :conversationId")
    fun updateConversationStatus(conversationId: String, conversationStatus: String)

    /**
     * It permit to get the list of conversation without a livedata
     */
    @Query("SELECT * FROM conversation ORDER BY CASE WHEN :isAsc = 1 THEN conversationId END ASC, CASE WHEN :isAsc = 0 THEN conversationId END DESC LIMIT :limit OFFSET :offset")
    @Transaction
    fun findConversationsDirect(limit: Int = -1, offset: Int = 0, isAsc: Boolean = true): List<ConversationWithAclAndLastMessageAndUsers>

    /**
     * It permit to get the list of conversation without a livedata
     */
    @Query("SELECT * FROM conversation WHERE type IN (:type) ORDER BY CASE WHEN :isAsc = 1 THEN conversationId END ASC, CASE WHEN :isAsc = 0 THEN conversationId END DESC LIMIT :limit OFFSET :offset")
    @Transaction
    fun findConversationsByTypesDirect(type: List<String>, limit: Int = -1, offset: Int = 0, isAsc: Boolean = true): List<ConversationWithAclAndLastMessageAndUsers>

    /**
     * Room can bind an AdamImage only through a type converter registered for the database, and
     * that converter decides what a null image stores.
     */
    @Query("UPDATE conversation SET image = :image WHERE conversationId = :conversationId")
    fun updateImageByConversationId(conversationId: String, image: AdamImage?)

    /**
     * Overwrites the data column of one conversation; the base queries return this same column as
     * data.
     */
    @Query("UPDATE conversation SET data = :data WHERE conversationId = :conversationId")
    fun updateDataByConversationId(conversationId: String, data: String)

    /**
     * Takes title before conversationId, the reverse of the other update methods here. Swapped
     * arguments still compile and target the conversation whose id equals the title.
     */
    @Query("UPDATE conversation SET title = :title WHERE conversationId = :conversationId")
    fun updateConversationTitle(title: String, conversationId: String)

    /**
     * The tag queries use LEFT JOINs, so a tagged conversation with no last message or an unknown
     * sender still appears, with null payload, name, messageDate and messageType. The tag name
     * resolves to ids in tag, and those resolve to conversation ids in tagInConversation. The IN
     * test keeps each conversation to one row even when several matching tags point to it. There
     * is no ORDER BY, so the row order is whatever SQLite produces.
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status FROM conversation C LEFT JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "LEFT JOIN user U ON lastMessage.senderId = U.userId WHERE C.isArchived = :isArchived AND C.status = :conversationStatus AND C.conversationId IN (SELECT DISTINCT conversationId FROM tagInConversation WHERE tagId IN (SELECT tagId FROM tag WHERE tagName = :tag))")
    /**
     * A tag name that no tag row carries yields an empty list.
     */
    fun getConversationByTag(tag: String, isArchived: Boolean, conversationStatus: String): LiveData<List<BasicConversation>>

    /**
     * Any-of match: a conversation qualifies if it carries at least one of the names. For example,
     * tags ["work", "urgent"] also returns conversations tagged only "work". An empty list expands
     * to IN () and returns nothing.
     */
    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status FROM conversation C LEFT JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "LEFT JOIN user U ON lastMessage.senderId = U.userId WHERE C.isArchived = :isArchived AND C.status = :conversationStatus AND C.conversationId IN (SELECT DISTINCT conversationId FROM tagInConversation WHERE tagId IN (SELECT tagId FROM tag WHERE tagName IN (:tags)))")
    fun getConversationByTags(tags:List<String>, isArchived: Boolean, conversationStatus: String): LiveData<List<BasicConversation>>

    @Query("SELECT C.conversationId, C.title, C.image, lastMessage.payload, U.name, lastMessage.messageDate, " +
            "lastMessage.messageType, C.isArchived, C.isPinned, (SELECT isDeletable FROM acl " +
            "WHERE acl.ACLId = C.aclId LIMIT 1) AS isDeletable, " +
            "(SELECT count(message.status) FROM message WHERE message.messageInConversationID = C.conversationId AND message.status == 'RECEIVED') AS notRead, C.type, C.data, " +
            "C.status FROM conversation C LEFT JOIN message lastMessage ON lastMessage.messageId = C.lastMessageId " +
            "LEFT JOIN user U ON lastMessage.senderId = U.userId WHERE C.isArchived = :isArchived AND C.status = :conversationStatus AND C.conversationId IN (SELECT DISTINCT conversationId FROM tagInConversation WHERE tagId IN (SELECT tagId FROM tag WHERE tagName IN (:tags)))")
    /**
     * Blocking twin of getConversationByTags, with the same SQL and the same unspecified order.
     */
    fun getConversationByTagsDirect(tags:List<String>, isArchived: Boolean, conversationStatus: String): List<BasicConversation>
}
