/*
 * Gson model of a single incident alert, with five nullable string fields. The fields are private
 * and shown only through toString, which labels id as incId.
 */
package it.dalvara.windmanager.isolve.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IncidentAlert(
    @Expose
    @SerializedName(value = "description")
    private val description: String?,
    @Expose
    @SerializedName(value = "startDate")
    private val startDate: String?,
    @Expose
    @SerializedName(value = "dueDate")
    private val dueDate: String?,
    @Expose
    @SerializedName(value = "affectedArea")
    private val affectedArea: String?,
    @Expose
    @SerializedName(value = "id")
    private val id: String?
) {
    override fun toString(): String {
        return "IncidentAlert(description=$description, startDate=$startDate, dueDate=$dueDate, affectedArea=$affectedArea, incId=$id)"
    }
}
