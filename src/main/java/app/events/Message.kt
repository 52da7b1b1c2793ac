package app.events

/**
 * What travels between the subscription socket and its operations: a Command going out, or an
 * Identified event coming back.
 */
interface Message
