/*
 * Response to a PayPal cancellation, carrying only the transaction id, which may be null.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayPalCancelResponse(
    @Expose
    @SerializedName("idtransaction")
    val idTransaction: String? = ""
)
