/*
 * Serializable value holding a section name, maxItems count and Orders.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

data class Section(val sectionName: String, val maxItems: Int, val orderList: List<Order>) : Serializable
