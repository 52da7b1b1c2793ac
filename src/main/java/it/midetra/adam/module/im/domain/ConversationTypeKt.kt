/*
 * Checks, by exact and case-sensitive name, whether a string matches an enum constant.
 */
@file:JvmName("ConversationTypeKt")

package it.midetra.adam.module.im.domain

/**
 * The type parameter shadows the ConversationType enum, so any enum fits.
 */
inline fun <reified ConversationType : Enum<ConversationType>> enumConversationTypeContains(name: String): Boolean {
    return enumValues<ConversationType>().any { it.name == name }
}
