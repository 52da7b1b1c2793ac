/*
 * Holds the JSON body of a PSD2 request; idTransaction is sent under the lowercase key
 * idtransaction.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are private and nullable. Strings default to empty and changeEmail to false, but
 * contractId alone defaults to null.
 */
data class PSD2RequestBody (
    @SerializedName("idtransaction")
    @Expose private val idTransaction: String? = "",
    @SerializedName("channel")
    @Expose private val channel: String? = "",
    @SerializedName("changeEmail")
    @Expose private val changeEmail: Boolean? = false,
    @SerializedName("token")
    @Expose private val token: String? = "",
    @SerializedName("transactionKey")
    @Expose private val transactionKey: String? = "",
    @SerializedName("rechargedLineId")
    @Expose private val rechargedLineId: String? = "",
    @SerializedName("contractId")
    @Expose private val contractId: String? = null
)
