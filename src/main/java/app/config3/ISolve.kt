/*
 * Gson model with one nullable flag; null means "enabled" was absent.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ISolve(
        @SerializedName("enabled")
        @Expose
        val enabled: Boolean? = null
        )
