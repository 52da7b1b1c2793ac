/*
 * Request body for a PSD2 call with transaction id, channel, changeEmail flag and contract id;
 * every field is nullable but defaults non-null.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PSD2Request(
    @Expose
    @SerializedName("idtransaction")
    val idTransaction: String? = "",

    @Expose
    @SerializedName("channel")
    val channel: String? = "",

    @Expose
    @SerializedName("changeEmail")
    val changeEmail: Boolean? = false,

    @Expose
    @SerializedName("contractId")
    val contractId: String? = ""
)
