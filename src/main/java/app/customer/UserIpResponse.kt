/*
 * Caller address fields read from the header-style keys HTTP_X_FORWARDED_FOR and REMOTE_ADDR.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserIpResponse(
    @Expose @SerializedName("HTTP_X_FORWARDED_FOR") var ip: String? = "",
    @Expose @SerializedName("REMOTE_ADDR") var remoteAddr: String? = "",
)
