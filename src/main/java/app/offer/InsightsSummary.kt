/*
 * Groups TrafficInsight lists by scope: national, international and roaming, plus two Switzerland
 * groups read from the JSON keys internationalCh and roamingCh. A group whose key is absent stays
 * null, so readers must check each one before use.
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InsightsSummary(
        @SerializedName("national")
        @Expose
        val national: InsightSummaryGroup? = null,

        @SerializedName("international")
        @Expose
        val international: InsightSummaryGroup? = null,

        @SerializedName("roaming")
        @Expose
        val roaming: InsightSummaryGroup? = null,

        @SerializedName("internationalCh")
        @Expose
        val toSwitzerland: InsightSummaryGroup? = null,

        @SerializedName("roamingCh")
        @Expose
        val inSwitzerland: InsightSummaryGroup? = null,

        @SerializedName("allOfferSuspended")
        @Expose
        val allOfferSuspended: Boolean = false
) : Serializable
