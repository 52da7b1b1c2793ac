package it.dalvara.dea.common

/**
 * Open and covariant in T, and declares no members.
 */
open class LiveEvent<out T>
