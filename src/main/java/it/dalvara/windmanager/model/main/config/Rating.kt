/*
 * Gson-mapped prompt thresholds kept as numeric strings: 5 events, 5 uses, 1440 for both hour
 * fields and 720 for hoursUntilPromptPostpone. enablePrompt is a nullable Boolean that defaults to
 * true.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rating(
    @Expose
    @SerializedName("eventsUntilPrompt")
    val eventsUntilPrompt: String = "5",
    @Expose
    @SerializedName("usesUntilPrompt")
    val usesUntilPrompt: String = "5",
    @Expose
    @SerializedName("hoursUntilPrompt")
    val hoursUntilPrompt: String = "1440",
    @Expose
    @SerializedName("hoursUntilPromptNegative")
    val hoursUntilPromptNegative: String = "1440",
    @Expose
    @SerializedName("hoursUntilPromptPostpone")
    val hoursUntilPromptPostpone: String = "720",
    @Expose
    @SerializedName("enablePrompt")
    val enablePrompt: Boolean? = true
)
