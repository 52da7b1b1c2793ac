/*
 * Gson request body that confirms a payment submission, sent under the keys idtransaction, token
 * and channel.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingPayPaymentSubmissionConfirmationRequest(
    @Expose
    @SerializedName("idtransaction")
    private val transactionId: String,
    @Expose
    @SerializedName("token")
    private val token: String,
    @Expose
    @SerializedName("channel")
    private val channel: String
) {
    /**
     * A null token becomes an empty string and channel is fixed, so ("T1", null) yields token ""
     * and channel MOBILE.
     */
    constructor(transactionId: String, token: String?) : this(
        transactionId, token ?: "", DEFAULT_CHANNEL_VALUE
    )

    companion object {
        private const val DEFAULT_CHANNEL_VALUE = "MOBILE"
    }
}
