/*
 * Gson-mapped description of a product that may be restarted, holding its identity, a restartable
 * flag, one-shot and recurring prices with optional discounts, token fee details and display
 * texts.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Prices and discounts default to null while tokenFee defaults to 0.0, so an unset price stays
 * distinct from zero; isRestartable is read from the JSON key restartable.
 */
data class RestartableProduct(
    @Expose
    @SerializedName("id")
    val id: String = "",
    @Expose
    @SerializedName("code")
    val code: String = "",
    @Expose
    @SerializedName("name")
    val name: String = "",
    @Expose
    @SerializedName("price")
    val price: Double? = null,
    @Expose
    @SerializedName("restartable")
    val isRestartable: Boolean = false,
    @Expose
    @SerializedName("priceRecurring")
    val priceRecurring: Double? = null,
    @Expose
    @SerializedName("priceOneShot")
    val priceOneShot: Double? = null,
    @Expose
    @SerializedName("discountOneShot")
    val discountOneShot: Discount? = null,
    @Expose
    @SerializedName("discountRecurring")
    val discountRecurring: Discount? = null,
    @Expose
    @SerializedName("tokenFee")
    val tokenFee: Double? = 0.0,
    @Expose
    @SerializedName("tokenDurationDescription")
    val tokenDurationDescription: String? = "",
    @Expose
    @SerializedName("appLongDescription")
    val appLongDescription: String? = "",
    @Expose
    @SerializedName("shortDescription")
    val shortDescription: String? = "",
    @Expose
    @SerializedName("longDescription")
    val longDescription: String? = ""
)
