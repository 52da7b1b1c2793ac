/*
 * Value holder for one conversation summary, combining identity, display title and image, nullable
 * payload, name, messageDate and messageType, archive and pin flags, unread count and status.
 */
package it.midetra.adam.module.im.domain

/**
 * Equality and hashCode use every field, so reassigning conversationId alters the hash of an
 * instance already stored in a set or map.
 */
data class BasicConversation(var conversationId:    String,
                             val title:             String,
                             val image:             AdamImage?,
                             val payload:           String?,
                             val name:              String?,
                             val messageDate:       Long?,
                             val messageType:       String?,
                             val isArchived:        Boolean,
                             val isPinned:          Boolean,
                             val isDeletable:       Boolean?,
                             val notRead:           Int?,
                             val type:              String,
                             val data:              String? = null,
                             val status:            ConversationStatus)
