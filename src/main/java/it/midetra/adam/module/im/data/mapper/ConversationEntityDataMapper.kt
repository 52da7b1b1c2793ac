/*
 * Converts conversations between the domain model and the database entities in both directions,
 * using overloaded companion-object transform functions chosen by argument type. Writing flattens
 * the last message and ACL to their ids and stores type and status as strings. Reading takes
 * joined rows holding a conversation, its ACL entity and an optional last-message entity. It maps
 * the message through MessageEntityDataMapper and the ACL through the private overload, then
 * parses type and status back into enums. The user-carrying variant also turns each member row
 * into an AddressWithAdmin.
 */
package it.midetra.adam.module.im.data.mapper

import it.midetra.adam.module.im.data.db.models.ACLEntity
import it.midetra.adam.module.im.data.db.models.ConversationEntity
import it.midetra.adam.module.im.data.db.models.ConversationWithAclAndLastMessage
import it.midetra.adam.module.im.data.db.models.ConversationWithAclAndLastMessageAndUsers
import it.midetra.adam.module.im.domain.ACL
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.ConversationWithUsers
import it.midetra.adam.module.im.groups.MemberRole

class ConversationEntityDataMapper {
    companion object {

        /**
         * Only ids are kept for the last message and the ACL, so the ACL row must be saved
         * separately through transform(acl) for the reference to resolve.
         */
        fun transform(conversation: Conversation): ConversationEntity {
            return ConversationEntity(
                conversation.id,
                conversation.ownerId,
                conversation.lastMessage?.id,
                conversation.draftMessageId,
                conversation.acl.id,
                conversation.creationDate,
                conversation.title,
                conversation.description,
                conversation.image,
                conversation.type.toString(),
                conversation.isArchived,
                conversation.isPinned,
                conversation.notificationLevel,
                conversation.data,
                conversation.status.toString()
            )
        }

        /**
         * Private because reading only happens as part of rebuilding a whole conversation from a
         * joined row.
         */
        private fun transform(aclEntity: ACLEntity): ACL {
            return ACL(
                aclEntity.ACLId,
                aclEntity.canChat,
                aclEntity.isDeletable,
                aclEntity.canBeArchived,
                aclEntity.canBePinned
            )
        }

        fun transform(acl: ACL): ACLEntity {
            return ACLEntity(
                acl.id,
                acl.canChat,
                acl.isDeletable,
                acl.canBeArchived,
                acl.canBePinned
            )
        }

        /**
         * Each row is mapped independently and order is kept; an empty input yields an empty list,
         * and null is never returned here.
         */
        fun transform(conversationWithAclAndLastMessage: List<ConversationWithAclAndLastMessage>): List<Conversation>? {
            val convListWithLastMessage = mutableListOf<Conversation>()
            conversationWithAclAndLastMessage.forEach {
                val c = it.conversation
                // A conversation with no stored last message keeps null here instead of failing.
                val lm = it.messageEntity?.let { m -> MessageEntityDataMapper.transform(m) }
                val acl = transform(it.acl)
                // ConversationType.valueOf and ConversationStatus.valueOf need the stored strings
                // to match enum constant names exactly, otherwise they throw
                // IllegalArgumentException and the whole list fails.
                convListWithLastMessage.add(
                    Conversation(
                        c.conversationId,
                        c.ownerId,
                        lm,
                        c.draftMessageId,
                        acl,
                        c.creationDate,
                        c.title,
                        c.description,
                        c.image,
                        c.isArchived,
                        c.isPinned,
                        c.notificationLevel,
                        0,
                        ConversationType.valueOf(c.type),
                        c.data,
                        ConversationStatus.valueOf(c.status)
                    )
                )
            }
            return convListWithLastMessage
        }

        /**
         * Single-row version of the list overload, building the Conversation the same way.
         */
        fun transform(conversationWithAclAndLastMessage: ConversationWithAclAndLastMessage): Conversation {
            val c = conversationWithAclAndLastMessage.conversation
            val lm = conversationWithAclAndLastMessage.messageEntity?.let { MessageEntityDataMapper.transform(it) }
            val acl = transform(conversationWithAclAndLastMessage.acl)
            return Conversation(
                c.conversationId,
                c.ownerId,
                lm,
                c.draftMessageId,
                acl,
                c.creationDate,
                c.title,
                c.description,
                c.image,
                c.isArchived,
                c.isPinned,
                c.notificationLevel,
                0,
                ConversationType.valueOf(c.type),
                c.data,
                ConversationStatus.valueOf(c.status)
            )
        }

        /**
         * Builds the same Conversation as the single-row overload, then attaches the
         * conversation's member list.
         */
        fun transform(conversationWithAclAndLastMessageAndUsers: ConversationWithAclAndLastMessageAndUsers): ConversationWithUsers {
            val c = conversationWithAclAndLastMessageAndUsers.conversation
            val users = conversationWithAclAndLastMessageAndUsers.users
            val lm = conversationWithAclAndLastMessageAndUsers.messageEntity?.let { MessageEntityDataMapper.transform(it) }
            val acl = transform(conversationWithAclAndLastMessageAndUsers.acl)
            val conversation = Conversation(
                c.conversationId,
                c.ownerId,
                lm,
                c.draftMessageId,
                acl,
                c.creationDate,
                c.title,
                c.description,
                c.image,
                c.isArchived,
                c.isPinned,
                c.notificationLevel,
                0,
                ConversationType.valueOf(c.type),
                c.data,
                ConversationStatus.valueOf(c.status)
            )
            // Output order follows the order of the users in the joined row; duplicates are copied
            // as they come.
            val conversationUsers = mutableListOf<AddressWithAdmin>()
            users.forEach {
                conversationUsers.add(
                    AddressWithAdmin(
                        it.userId,
                        MemberRole.fromValue(it.role) == MemberRole.OWNER
                    )
                )
            }
            return ConversationWithUsers(conversation, conversationUsers)
        }
    }
}
