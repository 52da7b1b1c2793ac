/*
 * Gson model carrying an authorization flag as a string value.
 */
package app.agreement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAgreementResponse(
    @Expose
    @SerializedName("isAuthorized")
    val isAuthorized: String
)
