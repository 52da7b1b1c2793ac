/*
 * Holds a reassignable list of InsightSummaryValue entries, empty by default.
 */
package it.dalvara.windmanager.model.dashboard

import java.io.Serializable

data class InsightSummaryGroup(
        var insightSummaryValues:List<InsightSummaryValue> = mutableListOf()
) : Serializable
