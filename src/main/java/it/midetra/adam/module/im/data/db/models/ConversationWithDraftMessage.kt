package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * DB entity used for fetch an [ConversationEntity] with it draft message. The DraftMessage
 * are a type of [MessageEntity].
 *
 * @property conversationEntity The basic entity
 * @property messageEntity the draft message
 */
data class ConversationWithDraftMessage(
    @Embedded var conversationEntity: ConversationEntity,
    @Relation(
        entity = MessageEntity::class,
        parentColumn = "draftMessageId",
        entityColumn = "messageId"
    )
    var messageEntity: MessageEntity?
)
