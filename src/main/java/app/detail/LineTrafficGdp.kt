/*
 * Wraps an optional list of traffic items from the JSON key trafficItems, with equality and
 * hashing by that list.
 */
package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LineTrafficGdp(
    @Expose
    @SerializedName("trafficItems")
    val trafficItems: List<LineTrafficGdpItem>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineTrafficGdp) return false

        if (trafficItems != other.trafficItems) return false

        return true
    }

    /**
     * A null list hashes to 0 and is not equal to an empty list.
     */
    override fun hashCode(): Int = trafficItems?.hashCode() ?: 0

    override fun toString(): String {
        return "LineTrafficGdp(trafficItems=$trafficItems)"
    }
}
