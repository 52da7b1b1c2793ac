/*
 * Forms the request for registered payment methods, keyed by contract, channel and line, plus any
 * SME contracts.
 */
package app.model4

import app.customer.Contract
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable but default to empty values, so an unset field is sent as an empty string or
 * list rather than omitted.
 */
data class RegisteredPaymentMethodsRequest(

    @Expose @SerializedName("contractId")
    var contractId: String? = "",

    @Expose @SerializedName("channel")
    var channel: String? = "",

    @Expose @SerializedName("lineId")
    var lineId: String? = "",

    @Expose @SerializedName("smeContracts")
    var smeContracts: List<Contract>? = ArrayList(),
)
