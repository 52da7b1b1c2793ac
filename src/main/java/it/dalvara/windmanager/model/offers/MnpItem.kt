/*
 * One stage of a status report, holding start and due dates, a status, and error cause and date.
 * All values stay raw strings, empty when missing.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpItem(
    @SerializedName("startDate") @Expose private val startDate: String = "",
    @SerializedName("dueDate") @Expose val dueDate: String = "",
    @SerializedName("status") @Expose val status: String = "",
    @SerializedName("errorCause") @Expose private val errorCause: String = "",
    @SerializedName("errorDate") @Expose private val errorDate: String = ""
)
