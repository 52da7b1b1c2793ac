package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the eligibility check `v2/order/mnp/check`; the line id goes under "msisdn" (as MnpCheckElegibilityRequest). */
data class MnpCheckEligibilityRequest(
    @Expose @SerializedName("msisdn") val lineId: String? = null
)
