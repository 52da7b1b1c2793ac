/*
 * Join table of users in conversations; the composite key allows one row, and so one role, per
 * user and conversation.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity

@Entity(tableName = "userInConversation",  primaryKeys = ["userId", "conversationId"])
data class UserInConversationEntity(
    val userId: String,
    val conversationId: String,
    val role: String
)
