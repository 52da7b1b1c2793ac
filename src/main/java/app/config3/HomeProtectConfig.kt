/*
 * Gson model with an enabled flag, two shield URL strings and a product list. The list is
 * nullable, so an absent "products" key gives null rather than an empty list.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeProtectConfig(
        @SerializedName("enabled")
        @Expose
        val enabled: Boolean,
        @SerializedName("shieldUrlOn")
        @Expose
        val shieldUrlOn: String,
        @SerializedName("shieldUrlOff")
        @Expose
        val shieldUrlOff: String,
        @SerializedName("products")
        @Expose
        val products: List<String>?
)
