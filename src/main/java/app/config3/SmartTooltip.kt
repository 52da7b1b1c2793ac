/*
 * Smart tooltip timing and prompt settings. Every parameter has a default, so Kotlin adds a no-arg
 * constructor and keys absent from the JSON keep their defaults, for example enablePrompt true.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmartTooltip(
    @Expose @SerializedName("delayUntilPrompt") var delayUntilPrompt: String = "1",
    @Expose @SerializedName("eventDisablePrompt") var eventDisablePrompt: String = "3",
    @Expose @SerializedName("enablePrompt") var enablePrompt: Boolean = true,
    @Expose @SerializedName("durationTransaction") var durationTransaction: String = "2",
)
