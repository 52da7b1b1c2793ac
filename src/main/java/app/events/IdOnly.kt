/*
 * Identified message carrying only an id, which may be null.
 */
package app.events

class IdOnly(override val id: String?) : Identified
