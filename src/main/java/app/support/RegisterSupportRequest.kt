package app.support

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the support registration call. */
data class RegisterSupportRequest(
    @Expose @SerializedName("lineId") val lineId: String,
    @Expose @SerializedName("reason") val reason: String,
    @Expose @SerializedName("channel") val channel: String
)
