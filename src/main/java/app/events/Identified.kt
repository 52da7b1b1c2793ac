/*
 * Message type that exposes a nullable id to its implementers.
 */
package app.events

interface Identified : Message {

    val id: String?
}
