package billshock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Threshold parameters of a bill-shock alert (the gateway's CH_ keys). Written from its callers: BlockFragment builds it from a setting's params. */
class BillshockParams(
    @Expose @SerializedName("CH_BalanceResourceID") val serviceId: String? = null,
    @Expose @SerializedName("CH_BillShockServiceType") val type: String? = null,
    @Expose @SerializedName("CH_ThresholdID") val category: String? = null
)
