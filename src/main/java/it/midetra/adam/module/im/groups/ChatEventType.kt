/*
 * Kinds of chat change: lifecycle, membership, roles and chat metadata.
 */
package it.midetra.adam.module.im.groups

enum class ChatEventType {
    CREATED,
    LEAVE,
    DESTROYED,
    USER_SUBSCRIPTION,
    USER_UNSUBSCRIPTION,
    ROLE_CHANGED,
    IMAGE_CHANGED,
    TITLE_CHANGED,
    DESCRIPTION_CHANGED
}
