/*
 * Maps three JSON on/off switches, for event, history and microRidChange, each defaulting to
 * false.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class CollectionConfig(
        @Expose
        @SerializedName("event")
        private val event: Boolean = false,
        @Expose
        @SerializedName("history")
        private val history: Boolean = false,
        @Expose
        @SerializedName("microRidChange")
        private val microRidChange: Boolean = false
)
