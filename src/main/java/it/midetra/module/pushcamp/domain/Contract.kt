/*
 * Serializable contract identity with a master flag and filters that can be reassigned after
 * creation.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

data class Contract(val contractId: String,
                    val isMaster: Boolean,
                    var filters: List<Filter>) : Serializable
