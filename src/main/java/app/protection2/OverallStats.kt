/*
 * Gson model of aggregate counts per protection kind, plus a nested Totals block of data, roaming
 * and bonus usage. Every value is a nullable Long that stays null when its key is absent.
 */
package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OverallStats(
    @Expose @SerializedName("privacy") private val privacy: Long? = null,
    @Expose @SerializedName("webContent") private val webContent: Long? = null,
    @Expose @SerializedName("secureBrowsing") private val secureBrowsing: Long? = null,
    @Expose @SerializedName("totals") val totals: Totals? = null
) {
    /** Data used in the period, by kind (written from the dashboard, which adds the three up). */
    data class Totals(
        @Expose @SerializedName("dataUsed") val dataUsed: Long? = null,
        @Expose @SerializedName("roamingUsed") val roamingUsed: Long? = null,
        @Expose @SerializedName("bonusUsed") val bonusUsed: Long? = null
    )

    /**
     * The three counts are private and read only through these getters, while totals is a public
     * property.
     */
    fun getPrivacy(): Long? {
        return privacy
    }

    fun getSecureBrowsing(): Long? {
        return secureBrowsing
    }

    fun getWebContent(): Long? {
        return webContent
    }
}
