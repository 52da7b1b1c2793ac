/*
 * Join table linking tags to conversations, whose composite key allows each tag and conversation
 * pair only once.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity

@Entity(tableName = "tagInConversation", primaryKeys = ["tagId", "conversationId"])
data class TagInConversationEntity(
    val tagId: Long,
    val conversationId: String
)
