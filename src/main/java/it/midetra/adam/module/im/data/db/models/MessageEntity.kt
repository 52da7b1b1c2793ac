/*
 * Room table row for one message, whose senderId, recipient and messageInConversationID columns
 * are the keys the message relation classes join on.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message")
data class MessageEntity(
    @PrimaryKey val messageId: String,
    val senderId: String,
    val recipient: String,
    val messageInConversationID: String,
    val pinnedMessageInConversationId: String?,
    val messageDate: Long,
    val status: String,
    val messageType: String,
    var payload: String,
    val action: String
)
