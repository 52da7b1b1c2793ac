/*
 * Immutable value pairing a client's identifier with its display name.
 */
package it.midetra.adam.very.domain

data class Client(val clientId: String, val name: String)
