/*
 * Gson model of a single incident. Every field is a nullable string read from the JSON key of the
 * same name. @Expose only matters when Gson excludes fields that lack it. Dates stay as raw
 * strings and are never parsed. Because the fields are private, only toString, equals and hashCode
 * reveal them outside the class.
 */
package it.dalvara.windmanager.isolve.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Incident(
    @Expose
    @SerializedName(value = "shortDescription")
    private val shortDescription: String?,
    @Expose
    @SerializedName(value = "status")
    private val status: String?,
    @Expose
    @SerializedName(value = "startDate")
    private val startDate: String?,
    @Expose
    @SerializedName(value = "dueDate")
    private val dueDate: String?,
    @Expose
    @SerializedName(value = "resolutionDate")
    private val resolutionDate: String?,
    @Expose
    @SerializedName(value = "text")
    private val text: String?,
    @Expose
    @SerializedName(value = "notDetected")
    private val notDetected: String?,
    @Expose
    @SerializedName(value = "overSla")
    private val overSla: String?,
    @Expose
    @SerializedName(value = "id")
    private val id: String?
) {
    /**
     * This replaces the generated toString and labels status as statusString.
     */
    override fun toString(): String {
        return "Incident(shortDescription=$shortDescription, statusString=$status, startDate=$startDate, dueDate=$dueDate, resolutionDate=$resolutionDate, text=$text, notDetected=$notDetected, overSla=$overSla, id=$id)"
    }
}
