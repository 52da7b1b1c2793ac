/*
 * Checks whether an enum type has a constant with a given name.
 */
@file:JvmName("MessageTypeKt")

package it.midetra.adam.module.im.domain

/**
 * A null name returns false before any comparison is made.
 */
inline fun <reified T : Enum<T>> enumContains(name: String?): Boolean =
    T::class.java.enumConstants?.any { it.name == name ?: return false } ?: false
