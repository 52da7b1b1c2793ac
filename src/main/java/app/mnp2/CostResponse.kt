package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of the porting submit: the id of the porting request, empty when none was opened. */
data class CostResponse(
    @Expose @SerializedName("requestId") val requestId: String? = null
)
