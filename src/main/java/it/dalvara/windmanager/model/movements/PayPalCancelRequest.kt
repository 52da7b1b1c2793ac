/*
 * JSON body that cancels a PayPal payment by transaction id and token. channel defaults to MOBILE,
 * and token may stay null.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayPalCancelRequest(

    @Expose
    @SerializedName("channel")
    val channel: String = "MOBILE",

    @Expose
    @SerializedName("token")
    val token: String? = null,

    @Expose
    @SerializedName("idtransaction")
    val idtransaction: String = ""
)
