/*
 * Holds one traffic counter as Gson reads it: type, total, available and an unlimited flag, where
 * total and available can be changed later. The @Transient fields are skipped by both Gson and
 * Java serialization, so code must set them after parsing, and they come back as null after a
 * Serializable round trip.
 */
package app.offer

import app.customer.ValueUnit
import app.detail.ServiceType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TrafficInsight(
    @SerializedName("type")
    @Expose
    val trafficType: ServiceType? = null,

    @SerializedName("total")
    @Expose
    var total : Long = 0,

    @SerializedName("available")
    @Expose
    var available : Long = 0,

    @SerializedName("unlimited")
    @Expose
    val unlimited: Boolean = false,

    @Transient var smsAbuser: Boolean? = false,
    @Transient var dataAbuser: Boolean? = false,
    @Transient var unitOfMeasure: ValueUnit? = null,
    @Transient var typeSubTypology: String? = null

) : Serializable {

    companion object


}
