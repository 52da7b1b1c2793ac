/*
 * Declares the Room operations for the acl table: lookup by ACLId, which returns null when no row
 * matches; insert, which replaces any row with the same key and returns the row id; and update and
 * delete by entity.
 */
package it.midetra.adam.module.im.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import it.midetra.adam.module.im.data.db.models.ACLEntity

/**
 * Data Access Object for the ACL table.
 */
@Dao
interface AclDao {
    @Query("SELECT * FROM acl WHERE acl.ACLId = :id")
    fun loadFromIdDirect(id: Long): ACLEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(aclEntity: ACLEntity): Long

    @Update
    fun update(aclEntity: ACLEntity)

    @Delete
    fun delete(aclEntity: ACLEntity)
}
