/*
 * Gson model that groups call zones. Roaming zones are structured CallCounterContainer entries,
 * while the Europe, sm and two-to-four groups are plain string lists. All defaults are empty
 * lists, so Kotlin generates a no-arg constructor and any absent key leaves an empty list.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallZoneMatrix(
    @Expose
    @SerializedName("roamingCallZones")
    var roamingCallZones: List<CallCounterContainer> = ArrayList(),

    @Expose
    @SerializedName("europeCallZones")
    var europeCallZones: List<String> = ArrayList(),

    @Expose
    @SerializedName("smCallZones")
    var smCallZones: List<String> = ArrayList(),

    @Expose
    @SerializedName("callZoneTwo")
    var callZoneTwo: List<String> = ArrayList(),

    @Expose
    @SerializedName("callZoneThree")
    var callZoneThree: List<String> = ArrayList(),

    @Expose
    @SerializedName("callZoneFour")
    var callZoneFour: List<String> = ArrayList()
)
