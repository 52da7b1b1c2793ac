package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * DB entity used for fetch an [ConversationEntity] with all the information that need. This classes exposes
 * the last message and the assigned acl and the users.
 *
 * @property conversation The basic entity
 * @property messageEntity the last message
 * @property acl the assigned acl
 * @property users the Users in the conversation
 */
data class ConversationWithAclAndLastMessageAndUsers(
    @Embedded val conversation: ConversationEntity,
    @Relation(
        entity = ACLEntity::class,
        parentColumn = "aclId",
        entityColumn = "ACLId"
    )
    val acl: ACLEntity,
    @Relation(
        entity = MessageEntity::class,
        parentColumn = "lastMessageId",
        entityColumn = "messageId"
    )
    val messageEntity: MessageEntity?,
    @Relation(
        entity = UserInConversationEntity::class,
        parentColumn = "conversationId",
        entityColumn = "conversationId"
    )
    val users: List<UserInConversationEntity>
)
