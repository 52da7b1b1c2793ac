/*
 * Holds what is needed to open a PayPal web view: transaction id, redirect URL and PayPal token,
 * each empty by default.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayPalOpenWebViewData(
    @Expose
    @SerializedName("transactionId")
    val transactionId: String = "",

    @Expose
    @SerializedName("redirectUrl")
    val redirectUrl: String = "",

    @Expose
    @SerializedName("tokenPaypal")
    val tokenPaypal: String = ""
)
