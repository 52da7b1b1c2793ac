/*
 * Holds one conversation's metadata, read state, type and status as a single value.
 */
package it.midetra.adam.module.im.domain

/**
 * As a data class, equality and copy cover every property; only id can be reassigned, and data
 * defaults to null.
 */
data class Conversation(
        var id: String,
        val ownerId: String,
        val lastMessage: Message?,
        val draftMessageId: String?,
        val acl: ACL,
        val creationDate: Long,
        val title: String,
        val description: String?,
        val image: AdamImage?,
        val isArchived: Boolean,
        val isPinned: Boolean,
        val notificationLevel: String?,
        val notReadMessageCount: Int,
        val type: ConversationType,
        val data: String? = null,
        val status: ConversationStatus
)
