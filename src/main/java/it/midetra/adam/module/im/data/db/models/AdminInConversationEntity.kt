/*
 * Room link table pairing admins with conversations; the composite key allows each pair only once.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity

@Entity(tableName = "adminInConversation", primaryKeys = ["adminId", "conversationId"])
data class AdminInConversationEntity(
    val adminId: String,
    val conversationId: String
)
