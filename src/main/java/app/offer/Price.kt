/*
 * Holds price amounts as text, mapped to JSON keys by Gson, and is Serializable so it can pass
 * through Java serialization.
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Price(
    @Expose @SerializedName("activationAmount") var activationAmount: String? = "",
    @Expose @SerializedName("nextRenewalAmount") var nextRenewalAmount: String? = "",
    @Expose @SerializedName("discountPrice") var discountPrice: String? = null,
) : Serializable
