/*
 * Groups the zone lists of one JSON response. Every list defaults to empty when its key is
 * missing.
 */
package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * roamingCallZones is typed List<Any>, so Gson fills it with raw elements: numbers as Double,
 * objects as maps.
 */
data class CallZoneMatrix (
@Expose
@SerializedName("roamingCallZones")
var roamingCallZones: List<Any> = ArrayList(),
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
