package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * DB entity used for retrieve a conversation and it admin
 *
 * @property conversation The model
 * @property user list of admins
 */
data class ConversationWithAdmins(
    @Embedded
    val conversation: ConversationEntity,

    @Relation(
        associateBy = Junction(AdminInConversationEntity::class, entityColumn = "adminId"),
        parentColumn = "conversationId",
        entityColumn = "userId"
    )
    val user: List<UserEntity>
)
