/*
 * Gson model holding an enabled flag, a title and an image URL both typed Title, and integer
 * counters and reset settings plus a force-reset flag. Some JSON keys differ from the property
 * names: "enabled" fills isEnable and "imageUrl" fills url.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interstitial(
        @SerializedName("enabled")
        @Expose
        val isEnable: Boolean,
        @SerializedName("title")
        @Expose
        val title: Title,
        @SerializedName("imageUrl")
        @Expose
        val url: Title,
        @SerializedName("disableCounter")
        @Expose
        val disableCounter: Int,
        @SerializedName("resetForDays")
        @Expose
        val resetForDays: Int,
        @SerializedName("resetForTimes")
        @Expose
        val resetForTimes: Int,
        @SerializedName("forceReset")
        @Expose
        val forceReset: Boolean
        )
