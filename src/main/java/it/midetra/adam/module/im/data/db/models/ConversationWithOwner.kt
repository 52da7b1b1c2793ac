package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * DB entity used for retrieve a conversation and it owner
 *
 * @property conversationEntity The model
 * @property userProfileEntity it's owner
 */
data class ConversationWithOwner(
    @Embedded var conversationEntity: ConversationEntity,
    @Relation(
        entity = UserProfileEntity::class,
        parentColumn = "ownerId",
        entityColumn = "userId"
    )
    var userProfileEntity: UserProfileEntity
)
