/*
 * Gives the layout direction as auto, vertical or horizontal, readable either by Gson or by
 * fromString.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

import com.google.gson.annotations.SerializedName

enum class Orientation(val orientation: String) {
    @SerializedName("auto")
    AUTO("auto"),

    @SerializedName("vertical")
    VERTICAL("vertical"),

    @SerializedName("horizontal")
    HORIZONTAL("horizontal");

    companion object {
        private val map: Map<String, Orientation> = values().associateBy(Orientation::orientation)
        /**
         * An unmatched string leaves the map result null, and the cast of that null throws.
         */
        fun fromString(type: String): Orientation = map[type] as Orientation
    }
}
