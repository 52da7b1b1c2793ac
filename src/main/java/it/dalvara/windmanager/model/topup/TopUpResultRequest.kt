/*
 * Result lookup body sending idtransaction and token; a null channel is dropped from the JSON
 * under Gson defaults.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpResultRequest(
    @SerializedName("idtransaction")
    @Expose
    private val transactionId: String,
    @SerializedName("token")
    @Expose
    private val token: String,
    @SerializedName("channel")
    @Expose
    private val channel: String?
)
