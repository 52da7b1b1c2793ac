/*
 * Request body carrying msisdn, donorOperator and contractId, each sent by Gson under the JSON key
 * of the same name.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpStartRequest(
    @Expose
    @SerializedName("msisdn")
    val msisdn: String = "",
    @Expose
    @SerializedName("donorOperator")
    val donorOperator: String = "",
    @Expose
    @SerializedName("contractId")
    val contractId: String = ""
)
