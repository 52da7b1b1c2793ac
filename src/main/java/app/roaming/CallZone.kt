/*
 * Holds one call-zone entry: a numeric value, two zone names and a url.
 */
package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallZone (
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
     * An empty companion lets extension functions be declared on CallZone itself.
     */
    companion object
}
