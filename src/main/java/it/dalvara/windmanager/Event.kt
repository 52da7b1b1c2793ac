/*
 * Open generic class with no members; out makes Event of a subtype assignable to Event of its
 * supertype.
 */
package it.dalvara.windmanager

open class Event<out T>
