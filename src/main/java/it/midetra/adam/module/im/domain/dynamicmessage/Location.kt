/*
 * Marks a dynamic message as in or out; fromString matches only the exact string and throws on any
 * other value.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

import com.google.gson.annotations.SerializedName

enum class Location(val location: String) {
    @SerializedName("in")
    IN("in"),

    @SerializedName("out")
    OUT("out");

    companion object {
        private val map: Map<String, Location> = values().associateBy(Location::location)
        fun fromString(type: String): Location = map[type] as Location
    }
}
