/*
 * Room data-access interface for the userInConversation link table, which records which users
 * belong to which conversation. It provides lookups by conversation, single-row writes and a bulk
 * removal of one conversation's links.
 */
package it.midetra.adam.module.im.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import it.midetra.adam.module.im.data.db.models.UserInConversationEntity

@Dao
interface UserInConversationDao {

    @Transaction
    @Query("SELECT * FROM userInConversation WHERE conversationId = :conversationId")
    fun findUsersByConversationId(conversationId: String): MutableList<UserInConversationEntity>?

    @Query("SELECT * FROM userInConversation WHERE conversationId = :conversationId AND userId = :userId")
    fun findByUserIdAndConversationId(conversationId: String, userId: String): UserInConversationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: UserInConversationEntity): Long

    @Update
    fun update(conversation: UserInConversationEntity)

    @Delete
    fun delete(conversation: UserInConversationEntity)

    /**
     * Removes every membership row of the conversation in one statement, whereas delete needs the
     * matching entity.
     */
    @Transaction
    @Query("DELETE FROM userInConversation WHERE conversationId = :conversationId")
    fun deleteByConversationId(conversationId: String)
}
