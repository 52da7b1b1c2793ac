/*
 * Gson model of a token reply; the JSON key tokenValue fills the token property.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PubSubTokenResponse(
    @Expose
    @SerializedName("tokenValue")
    val token: String = "",

    @Expose
    @SerializedName("expirationTime")
    val expirationTime: String = "",
)
