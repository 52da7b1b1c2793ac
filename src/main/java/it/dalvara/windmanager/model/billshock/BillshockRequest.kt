/*
 * Gson-mapped body carrying a billshock value, its Parameters and unlimited flag for the contract
 * given by contractId.
 */
package it.dalvara.windmanager.model.billshock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillshockRequest(

    @Expose
    @SerializedName("value")
    val value: String? = null,

    @Expose
    @SerializedName("parameters")
    val parameters: Parameters? = null,

    @Expose
    @SerializedName("contractId")
    val contractId: String? = null,

    @Expose
    @SerializedName("unlimited")
    val unlimited: Boolean = false
)
