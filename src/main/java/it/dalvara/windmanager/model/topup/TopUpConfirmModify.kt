/*
 * Gson-mapped reply carrying a private transaction id and a public status, both empty when absent.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpConfirmModify(
    @SerializedName("transactionId")
    @Expose
    private val transactionId: String = "",
    @SerializedName("status")
    @Expose
    val status: String = ""
)
