/*
 * Carries the result of a payment submission: a transaction id and key, plus how to continue, as a
 * redirect URL, a SiaRedirect parameter set or a PayPal token.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * payPalToken reads the JSON key tokenPaypal. When its key is missing, siaRedirect defaults to an
 * empty SiaRedirect rather than null.
 */
data class SubmissionPSD2Response(
    @Expose @SerializedName("transactionId")
    var transactionId: String? = "",

    @Expose @SerializedName("redirectUrl")
    var redirectUrl: String? = "",

    @Expose @SerializedName("siaRedirect")
    var siaRedirect: SiaRedirect? = SiaRedirect(),

    @Expose @SerializedName("tokenPaypal")
    var payPalToken: String? = "",

    @Expose @SerializedName("transactionKey")
    var transactionKey: String? = ""
)
