/*
 * Request body carrying customer id, msisdn, service name and SMS service type as strings under
 * matching keys.
 */
package it.dalvara.windmanager.model.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any value left out when building it stays an empty string rather than null.
 */
data class WindStoreSubmitRequest(
    @Expose
    @SerializedName(value = "customerId")
    val customerId: String = "",
    @Expose
    @SerializedName(value = "msisdn")
    val msisdn: String = "",
    @Expose
    @SerializedName(value = "serviceName")
    val serviceName: String = "",
    @Expose
    @SerializedName(value = "smsServiceType")
    val smsServiceType: String = ""
)
