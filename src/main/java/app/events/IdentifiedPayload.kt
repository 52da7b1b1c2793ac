/*
 * Like IdentifiedContent, except the payload map itself may also be null.
 */
package app.events

class IdentifiedPayload(override val id: String?, val payload: Map<String, Any?>?) : Identified
