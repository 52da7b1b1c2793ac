/*
 * Gson model for one geographic zone, identified by id and name, that holds its call zones. Every
 * parameter has a default, so Kotlin also generates a no-arg constructor, and absent keys keep
 * those defaults.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallCounterContainer(
    @Expose
    @SerializedName("geoZoneId")
    var geoZoneId: String = "",

    @Expose
    @SerializedName("geoZoneName")
    var geoZoneName: String = "",

    @Expose
    @SerializedName("callZones")
    var callZones: List<CallZone> = ArrayList()
)
