package app.events

/**
 * Marker type with no members of its own beyond Message.
 */
interface Command : Message
