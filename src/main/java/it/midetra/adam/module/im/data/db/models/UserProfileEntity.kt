/*
 * Room table of user profiles; inserting with userProfileId zero lets Room generate the id, and
 * userId is matched against the user table by UserProfileAndUser.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "userProfile")
data class UserProfileEntity(
    @PrimaryKey(autoGenerate = true)
    val userProfileId: Long,
    val userId: String,
    val registrationDate: Long
)
