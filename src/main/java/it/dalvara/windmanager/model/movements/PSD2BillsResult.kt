/*
 * Holds the parsed reply to a PSD2 bill payment: the transaction id, redirect data, amount and
 * outcome. The JSON key dataOperazione fills transactionDate and tokenPaypal fills payPalToken.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.topup.SiaRedirect

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default, such as false
 * for isSuccess.
 */
data class PSD2BillsResult(

    @Expose
    @SerializedName("transactionId")
    val transactionId: String? = "",

    @Expose
    @SerializedName("redirectUrl")
    val redirectUrl: String? = "",

    @Expose
    @SerializedName("siaRedirect")
    val siaRedirect: SiaRedirect? = SiaRedirect(),

    @Expose
    @SerializedName("tokenPaypal")
    val payPalToken: String? = "",

    @Expose
    @SerializedName("amountpaid")
    val amountPaid: String? = "",

    @Expose
    @SerializedName("dataOperazione")
    val transactionDate: String? = "",

    @Expose
    @SerializedName("successful")
    val isSuccess: Boolean = false
)
