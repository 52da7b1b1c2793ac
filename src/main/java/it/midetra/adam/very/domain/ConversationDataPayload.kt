/*
 * Mutable payload holding a conversation's closed flag, defaulting to open.
 */
package it.midetra.adam.very.domain

data class ConversationDataPayload(var isClosed: Boolean = false)
