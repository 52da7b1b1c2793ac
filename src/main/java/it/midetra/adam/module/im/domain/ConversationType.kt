/*
 * Lists the four kinds a conversation's type can be.
 */
package it.midetra.adam.module.im.domain

enum class ConversationType{
    GROUP,
    CHAT,
    BOT,
    CHANNEL
}
