/*
 * Holds a single nullable enabled flag, where null differs from false.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FunctionEnabler(
    @Expose
    @SerializedName("enabled")
    private val enabled: Boolean? = null
)
