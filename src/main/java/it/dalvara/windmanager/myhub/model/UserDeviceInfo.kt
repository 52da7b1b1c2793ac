/*
 * Gson target for one connected device: identifiers, addresses, port and interface, signal
 * strength and several state fields.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * media, wifiBand, wifiDomain, status and connectionStatus are kept as raw strings rather than
 * enums, so any text the hub sends deserializes without becoming null; signalStrength is a
 * nullable Float.
 */
data class UserDeviceInfo(
    @Expose @SerializedName("deviceId")
    val deviceId: String? = null,
    @Expose @SerializedName("media")
    val mediaString: String? = null,
    @Expose @SerializedName("wifiBand")
    val wifiBandString: String? = null,
    @Expose @SerializedName("wifiDomain")
    val wifiDomainString: String? = null,
    @Expose @SerializedName("mac")
    val mac: String? = null,
    @Expose @SerializedName("wlanInterface")
    val wlanInterface: String? = null,
    @Expose @SerializedName("lanPort")
    val lanPort: String? = null,
    @Expose @SerializedName("ip")
    val ip: String? = null,
    @Expose @SerializedName("hostname")
    val hostname: String? = null,
    @Expose @SerializedName("signalStrength")
    val signalStrength: Float? = null,
    @Expose @SerializedName("status")
    val statusString: String? = null,
    @Expose @SerializedName("connectionStatus")
    val connectionStatusString: String? = null
)
