/*
 * Holds a point of interest with its icon, name, optional vicinity and latitude and longitude
 * coordinates.
 */
package it.midetra.adam.module.im.domain

data class POI (var id: String,
                val icon: String,
                val name: String,
                val vicinity: String?,
                val lat: Double,
                val lng: Double)
