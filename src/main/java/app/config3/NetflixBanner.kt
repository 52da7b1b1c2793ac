/*
 * Gson model with an enabled flag and an optional product list. A missing "enabled" key stays
 * true.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetflixBanner(
        @SerializedName("enabled")
        @Expose
        val enabled: Boolean = true,
        @SerializedName("products")
        @Expose
        val products: List<String>? = null
)
