package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the porting submit `v2/order/mnp/submit`: the basket id (kept in MnpViewModel.donorOperator
 * after checkout) and the cost, the same keys as version A's MnpSubmitRequest.
 */
data class CostRequest(
    @Expose @SerializedName("basketId") val basketId: String = "",
    @Expose @SerializedName("cost") val cost: Double = 0.0
)
