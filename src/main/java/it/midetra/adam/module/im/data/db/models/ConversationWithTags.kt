package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * DB entity used for fetch an [ConversationEntity] with Tags (through the junction [TagInConversationEntity]) and Acl that is applied to this
 * conversation
 *
 * @property conversation The conversation details
 * @property acl the assigned acl
 * @property tags the TagEntity list of the conversation (the relation is performed through the [TagInConversationEntity])
 */
data class ConversationWithTags(
    @Embedded val conversation: ConversationEntity,
    @Relation(
        entity = ACLEntity::class,
        parentColumn = "aclId",
        entityColumn = "ACLId"
    )
    val acl: ACLEntity,
    @Relation(
        associateBy = Junction(TagInConversationEntity::class),
        parentColumn = "conversationId",
        entityColumn = "tagId"
    )
    val tags: List<TagEntity>
)
