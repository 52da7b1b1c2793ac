/*
 * Serializable value pairing a field and direction with an index.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

data class Order(val field: String, val direction: String, val index: Int) : Serializable
