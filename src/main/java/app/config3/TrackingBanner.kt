/*
 * Maps a tracking banner config to a nullable enabled flag and two nullable day counts, one after
 * activation and one after change.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are false and 0 rather than null.
 */
data class TrackingBanner(
        @Expose
        @SerializedName("enabled")
        private val enabled: Boolean? = false,
        @Expose
        @SerializedName("daysAfterActivation")
        private val daysAfterActivation: Int? = 0,
        @Expose
        @SerializedName("daysAfterChange")
        private val daysAfterChange: Int? = 0
)
