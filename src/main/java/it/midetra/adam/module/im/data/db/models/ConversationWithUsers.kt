/*
 * Room loads a conversation with all its users many-to-many through UserInConversationEntity,
 * whose columns must be named conversationId and userId.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ConversationWithUsers(
    @Embedded val conversation: ConversationEntity,
    @Relation(
        parentColumn = "conversationId",
        entityColumn = "userId",
        associateBy = Junction(UserInConversationEntity::class)
    )
    val user: List<UserEntity>
)
