/*
 * Chat details with id, title, optional description and image string, and conversation type.
 */
package it.midetra.adam.module.im.domain

data class ChatInfo(var conversationId: String,
                    val title:          String,
                    val description:    String?,
                    val image:          String?,
                    val type:           ConversationType)
