/*
 * Wraps an event response: a customer status string and a list of EventBanner entries that stays
 * null when absent.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventModel(
    @Expose
    @SerializedName("customerStatus")
    val customerStatus: String = "", //status of customer

    @Expose
    @SerializedName("bannerEventi")
    val eventBannerList: List<EventBanner>? = null
)
