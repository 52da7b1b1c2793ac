package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * DB entity used for fetch an [ConversationEntity] with it messages.
 * @property conversation The basic entity
 * @property messages the entity messages
 */
data class ConversationWithMessages(
    @Embedded var conversation: ConversationEntity,
    @Relation(
        entity = MessageEntity::class,
        parentColumn = "conversationId",
        entityColumn = "messageInConversationID"
    )
    var messages: List<MessageEntity>
)
