/*
 * Room tag table, where inserting with tagId 0 lets SQLite assign the key.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tag")
data class TagEntity(
    @PrimaryKey(autoGenerate = true) val tagId: Long,
    val tagName: String
)
