/*
 * Reports whether an order is pending for a line, with its customer and contract ids.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The lineId property is filled from the JSON key phoneNumber, not lineId.
 */
data class CheckOrderPendingResponse(
        @Expose @SerializedName("phoneNumber") var lineId: String = "",
        @Expose @SerializedName("pending") var isPending: Boolean = false,
        @Expose @SerializedName("customerId") var customerId: String = "",
        @Expose @SerializedName("contractId") var contractId: String = ""
)
