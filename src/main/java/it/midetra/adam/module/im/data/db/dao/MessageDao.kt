/*
 * Stores and queries chat messages through Room, keyed by messageId and grouped by
 * messageInConversationID. Reads come as paging factories, LiveData or blocking lists, ordered by
 * messageDate. Unread means status 'RECEIVED', the same rule ConversationDao uses for its notRead
 * column. Writes include plain and conditional status changes, deletions, and setting a
 * conversation's lastMessageId, the column ConversationDao's list queries join on.
 */
package it.midetra.adam.module.im.data.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import it.midetra.adam.module.im.data.db.models.MessageEntity
import it.midetra.adam.module.im.data.db.models.MessageWithConversation
import it.midetra.adam.module.im.data.db.models.MessageWithSender

@Dao
interface MessageDao {

    /**
     * REPLACE overwrites an existing message whose key clashes with the new one; the returned Long
     * is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: MessageEntity): Long

    @Delete
    fun delete(entity: MessageEntity)

    @Update
    fun update(entity: MessageEntity)

    /**
     * Returns null when no message has this id.
     */
    @Query("SELECT * FROM message WHERE messageId = :id")
    fun getMessagesById(id: String): MessageEntity?

    @Query("SELECT * FROM message WHERE messageId = :id")
    fun getMessagesWithSenderById(id: String): MessageWithSender?

    @Query("SELECT * FROM message WHERE messageInConversationID = :conversationId ORDER BY message.messageDate DESC")
    fun getMessagesInConversation(
        conversationId: String
    ): DataSource.Factory<Int, MessageWithSender>

    /**
     * Paging source holding only the listed message types, newest first. It yields MessageEntity
     * rather than MessageWithSender. An empty typeFilter expands to IN () and yields nothing.
     */
    @Query("SELECT * FROM message WHERE messageInConversationID = :conversationId AND messageType in (:typeFilter) ORDER BY message.messageDate DESC")
    fun getMessagesInConversationByFilter(
        conversationId: String,
        typeFilter: List<String>
    ): DataSource.Factory<Int, MessageEntity>

    /**
     * it permit to retrieving the list of message without a livedata
     */
    @Query("SELECT * FROM message WHERE messageInConversationID = :conversationId ORDER BY message.messageDate DESC")
    fun getMessagesInConversationDirect(
        conversationId: String
    ): List<MessageWithSender>

    /**
     * it permit to retrieving the list of message without a livedata
     */
    @Transaction
    @Query("SELECT * FROM message WHERE messageInConversationID = :conversationId ORDER BY CASE WHEN :isAsc = 1 THEN message.messageDate END ASC, CASE WHEN :isAsc = 0 THEN message.messageDate END DESC LIMIT :limit OFFSET :offset")
    fun getMessagesInConversationDirectLimit(
        conversationId: String,
        limit:Int = -1,
        offset: Int = 0,
        isAsc: Boolean = true
    ): List<MessageWithSender>

    /**
     * Counts messages still in status 'RECEIVED'. For example, 5 received messages and 2 in any
     * other status give 5.
     */
    @Query("SELECT count(*) FROM message WHERE messageInConversationID = :conversationId AND status = 'RECEIVED'")
    fun countUnReadMessagesByConversationId(conversationId: String): Int

    /**
     * Totals unread messages across conversations of type CHAT, GROUP or BOT only; messages in any
     * other conversation type are not counted.
     */
    @Query("SELECT count(*) FROM message JOIN conversation C ON C.conversationId = message.messageInConversationID WHERE (C.type = 'CHAT' OR C.type = 'GROUP' OR C.type = 'BOT') AND message.status = 'RECEIVED'")
    fun countUnReadMessages(): Int

    @Query("SELECT count(*) FROM message WHERE messageInConversationID = :conversationId")
    fun countMessagesByConversationId(conversationId: String): Int

    @Query("SELECT * FROM message WHERE messageType = :messageType")
    fun getMessagesWithType(messageType: String): LiveData<List<MessageEntity>>

    @Query("UPDATE message SET payload = :payload WHERE messageId = :messageId")
    fun updatePayloadMessage(messageId: String, payload: String)

    @Query("SELECT * FROM message WHERE status = :status")
    fun getMessagesByStatus(status: String): LiveData<List<MessageWithConversation>>

    @Query("UPDATE message SET status = :newStatus WHERE messageId = :messageId")
    fun changeMessageStatus(messageId: String, newStatus: String)

    /**
     * Compare-and-set: changes the status only while it equals oldStatus, so a message whose
     * status has already moved on is left alone. An unknown id or a status mismatch is a silent
     * no-op.
     */
    @Query("UPDATE message SET status = :newStatus WHERE messageId = :messageId AND status = :oldStatus")
    fun changeMessageStatusIfIs(messageId: String, oldStatus: String, newStatus: String)

    /**
     * it permit to retrieving the list of message without a livedata
     */
    @Query("SELECT * FROM message WHERE messageInConversationID = :conversationId AND messageType in (:typeFilter) ORDER BY message.messageDate DESC")
    fun getMessagesInConversationByFilterDirect(
        conversationId: String,
        typeFilter: List<String>
    ): List<MessageEntity>

    /**
     * it permit to retrieving the list of message without a livedata
     */
    @Transaction
    @Query("SELECT * FROM message WHERE messageInConversationID = :conversationId AND messageType in (:typeFilter) ORDER BY CASE WHEN :isAsc = 1 THEN message.messageDate END ASC, CASE WHEN :isAsc = 0 THEN message.messageDate END DESC LIMIT :limit OFFSET :offset")
    fun getMessagesInConversationDirectLimitByFilter(
        conversationId: String,
        typeFilter: List<String>,
        limit:Int = -1,
        offset: Int = 0,
        isAsc: Boolean = true
    ): List<MessageWithSender>

    /**
     * Writes the conversation table, not message. The value should be a stored messageId, because
     * ConversationDao's inner-joined list queries drop a conversation whose last message is
     * missing.
     */
    @Query("UPDATE conversation SET lastMessageId = :messageId WHERE conversationId = :conversationId")
    fun updateLastMessageByConversationId(conversationId: String, messageId: String)

    @Query("DELETE FROM message WHERE messageType = :messageType")
    fun deleteWithType(messageType: String)

    /**
     * Bulk form of changeMessageStatusIfIs for one conversation. For example, oldStatus 'RECEIVED'
     * with any other newStatus moves every unread message at once and brings the unread count to
     * 0.
     */
    @Query("UPDATE message SET status = :newStatus WHERE messageInConversationID = :conversationId AND status = :oldStatus")
    fun changeMessageStatusInConversation(conversationId: String, oldStatus: String, newStatus: String)

    /**
     * Returns 0 when no message has this id; otherwise returns the number of rows carrying it.
     */
    @Query("SELECT count(*) FROM message WHERE messageId = :messageId")
    fun messageExist(messageId: String): Int

    /**
     * Leaves conversation.lastMessageId unchanged. If it still names a removed message,
     * ConversationDao's inner-joined list queries omit the conversation.
     */
    @Query("DELETE FROM message WHERE messageInConversationID = :conversationId")
    fun deleteAllMessagesByConversationId(conversationId: String)

    @Query("DELETE FROM message WHERE messageId = :messageId")
    fun deleteMessageByMessageId(messageId: String)
}
