/*
 * Gson model reading a single result string from the response.
 */
package app.agreement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostAgreementResponse(
    @Expose
    @SerializedName("result")
    val result: String
)
