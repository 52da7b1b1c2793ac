/*
 * Holds the JSON body of a registered payment methods request, keyed by contract, msisdn, customer
 * ID and brand.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.Contract

/**
 * Strings start empty and smeContracts as an empty list, but customerID and brand start null and,
 * with Gson's default settings, are omitted.
 */
data class RegisteredPaymentMethodsRequest(
        @SerializedName("contractId")
        @Expose
        var contractId: String? = "",
        @SerializedName("channel")
        @Expose
        var channel: String? = "",
        @SerializedName("msisdn")
        @Expose
        var msisdn: String? = "",
        @SerializedName("smeContracts")
        @Expose
        var smeContracts: List<Contract>? = arrayListOf(),
        @SerializedName("customerID")
        @Expose
        val customerID: String? = null,
        @SerializedName("brand")
        @Expose
        val brand: String? = null
)
