/*
 * Gson model of a call zone that holds a numeric value, origin and destination zone names, and a
 * URL.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallZone(
    @Expose
    @SerializedName("value")
    var value: Double = 0.0,

    @Expose
    @SerializedName("fromZoneName")
    var fromZoneName: String = "",

    @Expose
    @SerializedName("zoneName")
    var zoneName: String = "",

    @Expose
    @SerializedName("url")
    var url: String = ""
) {
    /**
     * Empty companion that gives the type a Companion receiver for extension functions to target.
     */
    companion object
}
