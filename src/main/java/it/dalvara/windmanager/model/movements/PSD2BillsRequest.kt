/*
 * Holds the JSON body of a PSD2 bill payment request. Gson maps each property to the key in its
 * SerializedName, so renaming a property leaves the wire format unchanged.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PSD2BillsRequest(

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
    val contractId: String? = "",

    @Expose
    @SerializedName("token")
    val token: String? = ""
)
