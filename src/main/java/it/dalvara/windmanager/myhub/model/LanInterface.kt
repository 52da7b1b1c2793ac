/*
 * One LAN entry, port and ssid kept as raw strings; the JSON key ssid is stored in ssidString.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanInterface(
    @Expose @SerializedName("lanPort")
    val lanPort: String? = null,
    @Expose @SerializedName("ssid")
    val ssidString: String? = null
)
