/*
 * Room query result with a nested relation, where each message gets the conversation matched on
 * messageInConversationID, and that conversation in turn gets its users.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithConversation(
    @Embedded var message: MessageEntity,
    @Relation(
        entity = ConversationEntity::class,
        parentColumn = "messageInConversationID",
        entityColumn = "conversationId"
    )
    var conversation: ConversationWithUsers
)
