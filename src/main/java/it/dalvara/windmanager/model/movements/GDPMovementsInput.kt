/*
 * Request body for a movements query, whose mutable properties Gson maps to the JSON keys named in
 * their SerializedName annotations.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Identifiers and dates default to empty text and page to 1, while customerId and paymentType
 * start as null, and paymentType here is a plain String.
 */
data class GDPMovementsInput(
    @SerializedName("contractId")
    @Expose
    var contractId: String = "",
    @SerializedName("endDate")
    @Expose
    var endDate: String = "",
    @SerializedName("lineId")
    @Expose
    var lineId: String = "",
    @SerializedName("page")
    @Expose
    var page: Int = 1,
    @SerializedName("paginationOffset")
    @Expose
    var paginationOffset: String = "",
    @SerializedName("startDate")
    @Expose
    var startDate: String = "",
    @SerializedName("customerId")
    @Expose
    var customerId: String? = null,
    @SerializedName("paymentType")
    @Expose
    var paymentType: String? = null
)
