/*
 * Holds one landing page configuration that Gson reads from JSON, with each property keyed by its
 * @SerializedName. Every constructor parameter has a default, so a page with missing keys keeps
 * the empty string, zero, false or null value. Only name and isTechDashboard are readable from
 * outside the class.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LandingPage(
    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("priority")
    private var priority: Int = 0,
    @Expose
    @SerializedName("imageUrl")
    private var imageUrl: String = "",
    @Expose
    @SerializedName("backgroundColor")
    private var backgroundColor: String = "",
    @Expose
    @SerializedName("fullScreen")
    private var fullScreen: Boolean = false,
    @Expose
    @SerializedName("title")
    private var title: String = "",
    @Expose
    @SerializedName("shortMessage")
    private var shortMessage: String = "",
    @Expose
    @SerializedName("textColor")
    private var textColor: String = "",
    @Expose
    @SerializedName("tiny")
    private var tiny: String = "",
    @Expose
    @SerializedName("primaryCTA")
    private var primaryCTA: CustomCTA? = null,
    @Expose
    @SerializedName("secondaryCTA")
    private var secondaryCTA: CustomCTA? = null,
    @Expose
    @SerializedName("popup")
    private var popup: CustomPopUP? = null,
    @Expose
    @SerializedName("triggerType")
    private var triggerType: TriggerType? = null
) {
    /**
     * True only when name is exactly TR-DASHBOARD and triggerType is TECH. A page deserialized
     * without a triggerType keeps null and yields false.
     */
    val isTechDashboard: Boolean
        get() = name == "TR-DASHBOARD" && triggerType == TriggerType.TECH

    companion object
}
