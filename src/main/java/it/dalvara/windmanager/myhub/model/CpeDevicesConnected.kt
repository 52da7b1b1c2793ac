/*
 * Wraps connected devices with their transaction; a missing devices key leaves null, not an empty
 * list.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CpeDevicesConnected(
    @Expose @SerializedName("devices")
    val devices: List<UserDeviceInfo>? = null,
    @Expose @SerializedName("transaction")
    val transaction: Transaction? = null
)
