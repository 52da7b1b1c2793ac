/*
 * Request body for a line traffic query, filled in by setting its mutable properties, with
 * paymentType typed as the PaymentType enum rather than text.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.PaymentType

/**
 * Paging starts at 0 here, unlike the movements request, which starts at 1, and startDate, endDate
 * and billedOnly accept null although they default to empty text and false.
 */
data class LineTrafficGdpInput (
    @SerializedName("contractId")
    @Expose
    var contractId: String = "",
    @SerializedName("lineId")
    @Expose
    var lineId: String = "",
    @SerializedName("paymentType")
    @Expose
    var paymentType: PaymentType? = null,
    @SerializedName("startDate")
    @Expose
    var startDate: String? = "",
    @SerializedName("endDate")
    @Expose
    var endDate: String? = "",
    @SerializedName("insightType")
    @Expose
    var insightType: String = "",
    @SerializedName("page")
    @Expose
    var page: Int = 0,
    @SerializedName("pageOffset")
    @Expose
    var pageOffset: String = "",
    @SerializedName("billedOnly")
    @Expose
    var billedOnly: Boolean? = false
)
