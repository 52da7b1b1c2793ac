/*
 * Room access to tag rows: keyed insert, update and delete of TagEntity, plus a lookup from a tag
 * name to its id.
 */
package it.midetra.adam.module.im.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import it.midetra.adam.module.im.data.db.models.TagEntity

@Dao
interface TagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TagEntity): Long

    @Delete
    fun delete(entity: TagEntity)

    @Update
    fun update(entity: TagEntity)

    /**
     * Returns null when no tag has this name.
     */
    @Query("SELECT tagId FROM tag WHERE tagName = :tagName")
    @Transaction
    fun getTagIdByTagName(tagName: String): Long?
}
