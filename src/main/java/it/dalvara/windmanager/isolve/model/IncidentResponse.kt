/*
 * Gson wrapper for the incidents array under the incidents key, with a custom toString.
 */
package it.dalvara.windmanager.isolve.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IncidentResponse(@Expose @SerializedName(value = "incidents") val incidents: List<Incident>) {
    override fun toString(): String {
        return "IncidentResponse(incidents=$incidents)"
    }
}
