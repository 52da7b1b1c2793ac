/*
 * Gson-mapped interstitial settings: "enabled" fills isEnable and "imageUrl" fills url as a Title,
 * beside title, three integer counters that default to 0 and a forceReset flag that defaults to
 * false.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interstitial(
    @Expose
    @SerializedName("enabled")
    val isEnable: Boolean = false,
    @Expose
    @SerializedName("title")
    val title: Title = Title(),
    @Expose
    @SerializedName("imageUrl")
    val url: Title = Title(),
    @Expose
    @SerializedName("disableCounter")
    val disableCounter: Int = 0,
    @Expose
    @SerializedName("resetForDays")
    val resetForDays: Int = 0,
    @Expose
    @SerializedName("resetForTimes")
    val resetForTimes: Int = 0,
    @Expose
    @SerializedName("forceReset")
    val forceReset: Boolean = false
)
