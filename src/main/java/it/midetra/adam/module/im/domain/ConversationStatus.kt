/*
 * Lists the three lifecycle states a conversation's status can take.
 */
package it.midetra.adam.module.im.domain

enum class ConversationStatus {
    UNDEFINED,
    ACTIVE,
    DELETED
}
