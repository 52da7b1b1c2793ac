/*
 * Models one calendar day read through Gson: a day value, local and remote image and icon
 * addresses, a main action, and two secondary actions that each pair a value with a title and a
 * deep-link target.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Gson fills each one straight from the JSON key named in its
 * annotation.
 */
data class WindayCalendarDay(

    @SerializedName("day")
    @Expose
    val day: String,

    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String,

    @SerializedName("remoteImageUrl")
    @Expose
    val remoteImageUrl: String,

    @SerializedName("remoteIconUrl")
    @Expose
    val remoteIconUrl: String,

    @SerializedName("action")
    @Expose
    val action: String,

    @SerializedName("firstAction")
    @Expose
    val firstAction: String,

    @SerializedName("firstActionTitle")
    @Expose
    val firstActionTitle: String,

    @SerializedName("secondAction")
    @Expose
    val secondAction: String,

    @SerializedName("secondActionTitle")
    @Expose
    val secondActionTitle: String,

    @SerializedName("firstDeepLinkAction")
    @Expose
    val firstDeepLinkAction: String,

    @SerializedName("secondDeepLinkAction")
    @Expose
    val secondDeepLinkAction: String

)
