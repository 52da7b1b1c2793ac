/*
 * Gson target for a hub report: link type, uplink and downlink as raw strings, Wi-Fi status, LAN
 * interfaces and the carrying transaction.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CpeInfo(
    @Expose @SerializedName("wanLink")
    val wanLinkString: String? = null,
    @Expose @SerializedName("uplink")
    val uplink: String? = null,
    @Expose @SerializedName("downlink")
    val downlink: String? = null,
    @Expose @SerializedName("wifiStatus")
    val wifiStatus: WifiStatus? = null,
    @Expose @SerializedName("lanInterfaces")
    val lanInterfaces: List<LanInterface>? = null,
    @Expose @SerializedName("transaction")
    val transaction: Transaction? = null
)
