/*
 * Room query result that joins a conversation to its acl row and its last message; messageEntity
 * is null when lastMessageId matches no message row.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

data class ConversationWithAclAndLastMessage(
    @Embedded
    val conversation: ConversationEntity,
    @Relation(
        entity = ACLEntity::class,
        entityColumn = "ACLId",
        parentColumn = "aclId"
    )
    val acl: ACLEntity,
    @Relation(
        entity = MessageEntity::class,
        entityColumn = "messageId",
        parentColumn = "lastMessageId"
    )
    val messageEntity: MessageEntity?
)
