/*
 * Room query result pairing one profile row with the user row whose userId equals the profile's
 * userId, loaded by Room in a separate lookup.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

data class UserProfileAndUser (
    @Embedded var userProfileEntity: UserProfileEntity,
    @Relation(
        entity = UserEntity::class,
        parentColumn = "userId",
        entityColumn = "userId"
    )
    var userEntity: UserEntity)
