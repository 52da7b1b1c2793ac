/*
 * Carries the body of an auto top-up submission, serialized by Gson under the keys in each
 * SerializedName. The Kotlin names rememberCard and autoRechargeSubmitRequest go out as remember
 * and autorechargeSubmitRequest.
 */
package app.model4

import app.model3.PersonalData
import app.model3.TreCustomerAnag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * personalData and treCustomerAnag may be null, and autoRechargeSubmitRequest has no default.
 * channel defaults to MOBILE and email to empty. The redirect URLs default to localhost addresses
 * tagged status KO and OK.
 */
data class AutoTopUpPSD2SubmissionRequest @JvmOverloads constructor (
    @SerializedName("channel")
    @Expose
    val channel: String = "MOBILE",
    @SerializedName("remember")
    @Expose
    val rememberCard: Boolean = false,
    @SerializedName("email")
    @Expose
    val email: String = "",
    @SerializedName("personalData")
    @Expose
    val personalData: PersonalData?,
    @SerializedName("treCustomerAnag")
    @Expose
    val treCustomerAnag: TreCustomerAnag?,
    @SerializedName("autorechargeSubmitRequest")
    @Expose
    val autoRechargeSubmitRequest: AutoRechargeSubmitRequest,
    @SerializedName("cancelUrl")
    @Expose
    val cancelUrl: String = "http://localhost/cancelUrl?status=KO",
    @SerializedName("returnUrl")
    @Expose
    val returnUrl: String = "http://localhost/endUrl?status=OK",
) {
    companion object {
    }
}
