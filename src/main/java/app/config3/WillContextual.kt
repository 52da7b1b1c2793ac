/*
 * Maps an enabled flag and a list of enabled category names, both null when not set.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WillContextual(
        @Expose
        @SerializedName("enabled")
        private val enabled: Boolean? = null,
        @Expose
        @SerializedName("categoriesEnabled")
        private val categoriesEnabled: List<String>? = null
)
