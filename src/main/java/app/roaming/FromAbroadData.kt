/*
 * Gathers one from-abroad payload: the country, four counters for received calls, SMS, MMS and
 * data, the zone matrix, outgoing zones and upgrade option names.
 */
package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to null and stay null when their key is missing. The two lists default to
 * empty.
 */
data class FromAbroadData (
@Expose
@SerializedName("country")
var country: Country? = null,
@Expose
@SerializedName("incomingCallReceived")
var incomingCallReceived: CallCounter? = null,
@Expose
@SerializedName("incomingCallSms")
var incomingCallSms: CallCounter? = null,
@Expose
@SerializedName("incomingCallMms")
var incomingCallMms: CallCounter? = null,
@Expose
@SerializedName("incomingCallData")
var incomingCallData: CallCounter? = null,
@Expose
@SerializedName("callZoneMatrix")
var callZoneMatrix: CallZoneMatrix? = null,
@Expose
@SerializedName("outgoingCalls")
var outgoingCalls: List<CallZone> = ArrayList(),
@Expose
@SerializedName("upgradeOptionName")
var upgradeOptionName: List<String> = ArrayList()
)
