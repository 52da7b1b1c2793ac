/*
 * Holds one MNP step record (start, due and error dates, status, error cause) as plain JSON
 * strings, each empty when absent; MnpStatusCheckResponse uses it for portIn, cutOff and credit.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpItem(
        @Expose @SerializedName("startDate") val startDate: String = "",
        @Expose @SerializedName("dueDate") val dueDate: String = "",
        @Expose @SerializedName("status") val status: String = "",
        @Expose @SerializedName("errorCause") val errorCause: String = "",
        @Expose @SerializedName("errorDate") val errorDate: String = ""
)
