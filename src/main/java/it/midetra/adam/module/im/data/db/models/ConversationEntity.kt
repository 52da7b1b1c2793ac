/*
 * Room entity for one conversation row; aclId and lastMessageId are the keys
 * ConversationWithAclAndLastMessage uses to attach the permission flags and the latest message.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import it.midetra.adam.module.im.domain.AdamImage

@Entity(tableName = "conversation")
data class ConversationEntity(
    @PrimaryKey
    val conversationId: String,
    val ownerId: String,
    var lastMessageId: String?,
    val draftMessageId: String?,
    val aclId: Long,
    val creationDate: Long,
    val title: String,
    val description: String?,
    val image: AdamImage?,
    val type: String,
    val isArchived: Boolean,
    val isPinned: Boolean,
    val notificationLevel: String?,
    val data: String? = null,
    val status: String
)
