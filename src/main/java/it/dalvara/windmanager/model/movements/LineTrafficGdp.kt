/*
 * Gson wrapper for traffic events under trafficItems, which stays null rather than empty when the
 * key is absent.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineTrafficGdp(
    @SerializedName("trafficItems")
    @Expose
    val trafficItems: List<LineTrafficGDPItem>? = null
)
