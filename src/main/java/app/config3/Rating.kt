/*
 * Gson model for rating prompt thresholds, held as numeric strings rather than ints. Every
 * parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps defaults such as
 * "1440" hours, which is 60 days, for absent keys.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rating(
        @SerializedName("eventsUntilPrompt")
        @Expose
        val eventsUntilPrompt: String = "5",
        @SerializedName("usesUntilPrompt")
        @Expose
        val usesUntilPrompt: String = "5",
        @SerializedName("hoursUntilPrompt")
        @Expose
        val hoursUntilPrompt: String = "1440",
        @SerializedName("hoursUntilPromptNegative")
        @Expose
        val hoursUntilPromptNegative: String = "1440",
        @SerializedName("hoursUntilPromptPostpone")
        @Expose
        val hoursUntilPromptPostpone: String = "720",
        @SerializedName("enablePrompt")
        @Expose
        val enablePrompt: Boolean? = true
)
