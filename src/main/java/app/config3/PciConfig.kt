/*
 * Gson model with one nullable flag, which is null when "enabled" is missing.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PciConfig(
        @SerializedName("enabled")
        @Expose
        val enabled: Boolean? = null
)
