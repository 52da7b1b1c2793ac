/*
 * Groups an event with optional cpeInfo and cpeDevice payloads; nothing here requires either
 * payload or ties it to the event type.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventResponse(
    @Expose @SerializedName("event")
    val event: Event? = null,
    @Expose @SerializedName("cpeInfo")
    val cpeInfo: CpeInfo? = null,
    @Expose @SerializedName("cpeDevice")
    val cpeDevice: CpeDevicesConnected? = null
)
