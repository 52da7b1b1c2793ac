/*
 * Wraps a list of TrafficInsight entries, empty by default, for one scope of InsightsSummary.
 */
package app.offer

import java.io.Serializable

data class InsightSummaryGroup (
        val insightSummaryValues: List<TrafficInsight> = mutableListOf()
) : Serializable
