package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * DB entity used for fetch an [ConversationEntity] with it pinned message
 *
 * @property conversationEntity The basic entity
 * @property messageEntity the pinned message
 */
data class ConversationWithPinnedMessage(
    @Embedded var conversationEntity: ConversationEntity,
    @Relation(
        entity = MessageEntity::class,
        parentColumn = "conversationId",
        entityColumn = "pinnedMessageInConversationId"
    )
    var messageEntity: MessageEntity?
)
