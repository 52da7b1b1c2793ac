/*
 * Gson model with a maximum tap count and a restart string, both read from JSON.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MiniShield(
        @SerializedName("maxTaps")
        @Expose
        val maxTaps: Int,
        @SerializedName("restart")
        @Expose
        val restart: String
)
