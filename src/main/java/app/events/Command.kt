package app.events

/**
 * Marker type with no members of its own beyond Message2.
 */
interface Command : Message2
