/*
 * Room data-access interface for the user table. It offers LiveData queries for the visible,
 * priority-ordered user list and for forward targets, and one-shot lookups by id or through the
 * userInConversation link table. It also has single-column updates that change one field of a user
 * row and leave the rest as stored.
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
import it.midetra.adam.module.im.data.db.models.UserEntity
import it.midetra.adam.module.im.data.db.models.UserProfileAndUser
import it.midetra.adam.module.im.domain.ForwardData

@Dao
interface UserDao {

    /**
     * A negative orderPriority or isVisible = 0 hides a user from this list, and Room re-emits the
     * LiveData whenever the user table changes.
     */
    @Query("SELECT * FROM user WHERE orderPriority >= 0 AND isVisible = 1 ORDER BY orderPriority ASC")
    fun findAll(): LiveData<List<UserEntity>>

    /**
     * Finds the user through the userInConversation link. If several users share the conversation,
     * only the first returned row becomes the result, and null means no link exists.
     */
    @Transaction
    @Query("SELECT * FROM user JOIN userInConversation WHERE userInConversation.userId = user.userId AND userInConversation.conversationId = :conversationId")
    fun findUserByConversationId(conversationId: String): UserEntity?

    @Transaction
    @Query("SELECT * FROM user WHERE userId = :userId")
    fun findUserById(userId: String): UserEntity?

    @Transaction
    @Query("SELECT * FROM user WHERE userId = :userId")
    fun findUserByIdLiveData(userId: String): LiveData<UserEntity?>

    @Transaction
    @Query("SELECT userId FROM userInConversation WHERE conversationId = :conversationId")
    fun findUserIdByConversationId(conversationId: String): String

    @Transaction
    @Query("SELECT * FROM userProfile JOIN user WHERE userProfile.userId = user.userId")
    fun findUserProfile(): UserProfileAndUser?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity): Long

    @Update
    fun update(user: UserEntity)

    @Delete
    fun delete(user: UserEntity)

    /**
     * Aliasing userId as conversationId lets user rows fill ForwardData. Users whose id already
     * appears as a conversationId are left out, so only users without such a conversation are
     * offered.
     */
    @Query("SELECT userId as conversationId,name,image FROM user WHERE orderPriority >= 0 AND isVisible = 1 AND userId NOT IN(SELECT conversationId from conversation) ORDER BY orderPriority ASC")
    fun findForwardUsers(): LiveData<List<ForwardData>>

    @Transaction
    @Query("UPDATE user SET lastAccess = :time WHERE userId = :userId")
    fun setLastActivity(userId: String, time: Long)

    @Transaction
    @Query("UPDATE user SET chatState = :chatState WHERE userId = :userId")
    fun setChatState(userId: String, chatState: String)

    @Transaction
    @Query("UPDATE user SET status = :status WHERE userId = :userId")
    fun setStatus(userId: String, status: String)

    @Transaction
    @Query("UPDATE user SET availability = :availability WHERE userId = :userId")
    fun setAvailability(userId: String, availability: String)
}
