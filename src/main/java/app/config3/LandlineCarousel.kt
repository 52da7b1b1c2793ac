/*
 * Gson model with one optional string from the "reset" key.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LandlineCarousel(
        @SerializedName("reset")
        @Expose
        val reset: String? = null
)
