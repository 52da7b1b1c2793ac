package app.billshock

import billshock.BillshockParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the bill-shock alert update of a line. */
data class BillshockUpdateRequest(
    @Expose @SerializedName("lineId") val lineId: String,
    @Expose @SerializedName("params") val params: BillshockParams,
    @Expose @SerializedName("channel") val channel: String,
    @Expose @SerializedName("enabled") val enabled: Boolean
)
