/*
 * Room entity for the acl table holding permission flags, attached to conversations through
 * ConversationEntity.aclId.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "acl")
data class ACLEntity(
    @PrimaryKey(autoGenerate = true)
    val ACLId: Long,
    val canChat: Boolean,
    val isDeletable: Boolean,
    val canBeArchived: Boolean,
    val canBePinned: Boolean
)
