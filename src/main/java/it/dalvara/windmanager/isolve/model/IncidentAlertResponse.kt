/*
 * Gson wrapper for the alerts array. Its custom toString names the list incidentAlerts.
 */
package it.dalvara.windmanager.isolve.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IncidentAlertResponse(@Expose @SerializedName(value = "alerts") val alerts: List<IncidentAlert>) {
    override fun toString(): String {
        return "IncidentAlertResponse(incidentAlerts=$alerts)"
    }
}
