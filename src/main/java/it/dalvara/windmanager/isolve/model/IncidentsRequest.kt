/*
 * Gson request body carrying one non-null cli value under the key cli, printed by toString.
 */
package it.dalvara.windmanager.isolve.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IncidentsRequest(
    @Expose
    @SerializedName(value = "cli")
    private val cli: String
) {
    override fun toString(): String {
        return "IncidentsRequest(cli=$cli)"
    }
}
