/*
 * Wraps the token string of a PayPal token reply, empty by default.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPayPalTokenResult (
    @SerializedName("token")
    @Expose
    val token: String = ""
)
