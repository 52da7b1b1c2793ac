/*
 * Carries the data block of a PayPal top-up submission reply, which Gson fills by matching each
 * @SerializedName key to its property.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string, or false
 * for isSuccess.
 */
data class PayPalSubmissionResponseData(
        @SerializedName("transactionId")
        @Expose
        val transactionId: String = "",
        @SerializedName("redirect_url")
        @Expose
        val redirectUrl: String = "",
        @SerializedName("token_paypal")
        @Expose
        val payPalToken: String = "",
        @SerializedName("amountpaid")
        @Expose
        val amountPaid: String = "",
        @SerializedName("dataOperazione")
        @Expose
        val transactionDate: String = "",
        @SerializedName("successful")
        @Expose
        val isSuccess: Boolean = false
)
