package billshock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One bill-shock alert setting of a line (v1/traffic/cost/bill-shock). Written from its caller
 * BlockFragment: the threshold params, the allowed values, the current value, whether the limit is
 * on (sent back as the request's unlimited flag) and the status (SUSPENDED makes it read-only).
 */
class BillshockSetting(
    @Expose @SerializedName("parameters") val params: BillshockParams? = null,
    @Expose @SerializedName("possibleValues") val values: List<String> = emptyList(),
    @Expose @SerializedName("value") val defaultValue: String = "",
    @Expose @SerializedName("unlimited") val active: Boolean = false,
    @Expose @SerializedName("status") val status: String = ""
)
