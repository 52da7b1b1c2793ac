/*
 * Gson model for protection analytics: overallStats holds the counts per kind and events holds the
 * dated event lists. Either field is null when its key is missing.
 */
package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnalyticsCluster(
    @Expose @SerializedName("overallStats") private val overallStats: OverallStats? = null,
    @Expose @SerializedName("events") private val events: Events? = null
) {
    fun getEvents(): Events? {
        return events
    }

    fun getOverallStats(): OverallStats? {
        return overallStats
    }
}
