/*
 * Room table of users, one row per userId, with profile text, last access time and status flags.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import it.midetra.adam.module.im.domain.AdamImage

/**
 * Room stores the nullable AdamImage column only through a registered type converter.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    val userId: String,
    val name: String,
    val status: String,
    val nickname: String,
    val image: AdamImage?,
    val thumbnail: String,
    val lastAccess: Long,
    val isBlocked: Boolean,
    val isBuddy: Boolean,
    val isVisible: Boolean,
    val orderPriority: Int,
    val availability: String,
    val chatState: String
)
