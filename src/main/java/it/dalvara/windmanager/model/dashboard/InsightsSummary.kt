/*
 * Groups traffic summaries by area as Gson reads them: national, international, roaming and the
 * two Swiss groups, each null when its key is absent, plus allOfferSuspended, which defaults to
 * false.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only national and roaming are readable outside the class, but the private groups and the flag
 * still count in the generated equals, hashCode, toString and copy.
 */
data class InsightsSummary(
    /**
     * Traffico nazionale
     */
    @Expose
    @SerializedName(value = "national")
    val national: InsightSummaryGroup? = null,

    /**
     * Traffico estero
     */
    @Expose
    @SerializedName(value = "international")
    private val international: InsightSummaryGroup? = null,

    /**
     * Traffico in roaming
     */
    @Expose
    @SerializedName(value = "roaming")
    val roaming: InsightSummaryGroup? = null,

    /**
     * Traffico verso Svizzera internationalCh
     */
    @Expose
    @SerializedName(value = "internationalCh")
    private val toSwitzerland: InsightSummaryGroup? = null,

    /**
     * Traffico in Svizzera roamingCh
     */
    @Expose
    @SerializedName(value = "roamingCh")
    private val inSwitzerland: InsightSummaryGroup? = null,

    @Expose
    @SerializedName(value = "allOfferSuspended")
    private val allOfferSuspended: Boolean = false
) : Serializable {
    /**
     * An empty nested singleton with no state.
     */
    object TrafficData
}
