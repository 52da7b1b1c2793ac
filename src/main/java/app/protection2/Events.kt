/*
 * Gson model grouping dated event lists for privacy, web content and secure browsing, each made of
 * PrivacyEvent entries. A missing key leaves its list null.
 */
package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Events(
    @Expose @SerializedName("privacy") private val privacy: MutableList<PrivacyEvent>? = null,
    @Expose @SerializedName("webContent") private val webContent: MutableList<PrivacyEvent>? = null,
    @Expose @SerializedName("secureBrowsing") private val secureBrowsing: MutableList<PrivacyEvent>? = null
) {
    /**
     * Returns the stored mutable list itself, so a caller's changes show in this object.
     */
    fun getPrivacy(): MutableList<PrivacyEvent>? {
        return privacy
    }

    fun getSecureBrowsing(): MutableList<PrivacyEvent>? {
        return secureBrowsing
    }

    fun getWebContent(): MutableList<PrivacyEvent>? {
        return webContent
    }
}
