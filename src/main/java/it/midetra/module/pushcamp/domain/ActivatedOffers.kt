/*
 * Serializable value pair with a required ropz and an optional popz.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

data class ActivatedOffers(val ropz: String, val popz: String?) : Serializable
