/*
 * Room data-access interface that only writes userProfile rows; UserDao.findUserProfile reads them
 * back joined to their user row.
 */
package it.midetra.adam.module.im.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import it.midetra.adam.module.im.data.db.models.UserProfileEntity

@Dao
interface UserProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: UserProfileEntity): Long

    @Update
    fun update(conversation: UserProfileEntity)

    @Delete
    fun delete(conversation: UserProfileEntity)
}
