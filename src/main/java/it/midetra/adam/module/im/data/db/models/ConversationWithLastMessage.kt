package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * DB entity used for fetch an [ConversationEntity] with it last message
 *
 * @property conversationEntity The basic entity
 * @property messageEntity the last message
 */
data class ConversationWithLastMessage(
    @Embedded var conversationEntity: ConversationEntity,
    @Relation(
        entity = MessageEntity::class,
        parentColumn = "lastMessageId",
        entityColumn = "messageId"
    )
    var messageEntity: MessageEntity?
)
