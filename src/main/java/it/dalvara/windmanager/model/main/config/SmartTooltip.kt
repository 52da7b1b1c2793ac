/*
 * Holds the smart-tooltip settings read from JSON by Gson, keyed by the names in @SerializedName.
 * Because every constructor parameter has a default, Kotlin generates a no-argument constructor.
 * Gson uses it, so keys missing from the JSON keep these defaults.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The numeric-looking values are kept as strings, so any caller needing a number must parse them.
 */
data class SmartTooltip (
        @SerializedName("delayUntilPrompt")
        @Expose
        private var delayUntilPrompt: String = "1",

        @SerializedName("eventDisablePrompt")
        @Expose
        private var eventDisablePrompt: String = "3",

        @SerializedName("enablePrompt")
        @Expose
        private var enablePrompt: Boolean = true,

        @SerializedName("durationTransaction")
        @Expose
        private var durationTransaction: String = "2"
)
