/*
 * Pairs a key with a textual value, tagged by a FilterType describing that value.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

data class Filter(
    val key: String,
    val value: String,
    val type: FilterType
) : Serializable
