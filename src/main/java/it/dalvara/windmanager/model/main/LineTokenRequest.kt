/*
 * Request body of six nullable strings that Gson writes under JSON keys matching the field names.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves out null fields unless serializeNulls is enabled,
 * so any field the caller leaves unset is missing from the JSON.
 */
data class LineTokenRequest(
    @SerializedName("customerId")
    @Expose
    private var customerId: String? = null,
    @SerializedName("contractId")
    @Expose
    private var contractId: String? = null,
    @SerializedName("lineId")
    @Expose
    private var lineId: String? = null,
    @SerializedName("lineType")
    @Expose
    private var lineType: String? = null,
    @SerializedName("userType")
    @Expose
    private var userType: String? = null,
    @SerializedName("stack")
    @Expose
    private var stack: String? = null
)
