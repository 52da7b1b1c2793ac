/*
 * Describes one restartable product as read from JSON by Gson. It carries an identity (id, code,
 * name), a restartable flag, one-shot and recurring prices with optional discounts, a token fee
 * with its duration text, and several descriptions. Every constructor parameter has a default, so
 * Kotlin adds a no-argument constructor that Gson can use, and absent keys keep these defaults.
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RestartableProduct(
    @Expose @SerializedName("id") var id: String = "",
    @Expose @SerializedName("code") var code: String = "",
    @Expose @SerializedName("name") var name: String = "",
    @Expose @SerializedName("price") var price: Double? = null,
    @Expose @SerializedName("restartable") var restartable: Boolean = false,
    @Expose @SerializedName("priceRecurring") var priceRecurring: Double? = null,
    @Expose @SerializedName("priceOneShot") var priceOneShot: Double? = null,
    @Expose @SerializedName("discountOneShot") var discountOneShot: Discount? = null,
    @Expose @SerializedName("discountRecurring") var discountRecurring: Discount? = null,
    @Expose @SerializedName("tokenFee") var tokenFee: Double? = 0.0,
    @Expose @SerializedName("tokenDurationDescription") var tokenDurationDescription: String? = "",
    @Expose @SerializedName("appLongDescription") var appLongDescription: String? = "",
    @Expose @SerializedName("shortDescription") var shortDescription: String? = "",
    @Expose @SerializedName("longDescription") var longDescription: String? = ""

)
