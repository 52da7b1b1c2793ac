package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Totals per category, keyed like Events. A null means the key was absent, not a count of zero.
 */
data class OverallStats(
    @Expose @SerializedName("privacy") private val privacy: Long? = null,
    @Expose @SerializedName("webContent") private val webContent: Long? = null,
    @Expose @SerializedName("secureBrowsing") private val secureBrowsing: Long? = null
) {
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
