/*
 * Request body naming one line by payment type, contract, customer, line id and line type.
 */
package it.dalvara.windmanager.model.lineservice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so callers must supply all five strings.
 */
data class LineServiceRequest(
    @SerializedName("paymentType")
    @Expose
    var paymentType: String,
    @SerializedName("contractId")
    @Expose
    var contractId: String,
    @SerializedName("customerId")
    @Expose
    var customerId: String,
    @SerializedName("lineId")
    @Expose
    var lineId: String,
    @SerializedName("lineType")
    @Expose
    var lineType: String
)
