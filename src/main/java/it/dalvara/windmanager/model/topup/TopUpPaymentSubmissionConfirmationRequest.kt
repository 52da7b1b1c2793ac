/*
 * Body confirming a submitted top-up payment, carrying the transaction id under idtransaction, a
 * token and a channel.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpPaymentSubmissionConfirmationRequest(
    @SerializedName("idtransaction")
    @Expose
    private val transactionId: String,
    @SerializedName("token")
    @Expose
    private val token: String,
    @SerializedName("channel")
    @Expose
    private val channel: String
) {
    /**
     * A null token becomes empty and the channel is fixed, so ("t1", null) yields token "" and
     * channel MOBILE.
     */
    constructor(transactionId: String, token: String?) : this(
        transactionId,
        token ?: "",
        "MOBILE"
    )
}
