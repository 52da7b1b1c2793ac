/*
 * Identified message with a non-null map payload whose values may be null.
 */
package app.events

class IdentifiedContent(override val id: String?, val payload: Map<String, Any?>) : Identified
