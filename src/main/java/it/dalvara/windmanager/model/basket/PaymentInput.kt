/*
 * A Gson-mapped payment input for a basket, with amount, currency, brand and a nested
 * "paymentMethod" object.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * amount is a String, not a number, so its exact formatting is whatever the caller passes.
 */
data class PaymentInput(
    @Expose @SerializedName("amount") private var amount: String?,
    @Expose @SerializedName("basketId") private var basketId: String?,
    @Expose @SerializedName("brand") private var brand: String?,
    @Expose @SerializedName("currency") private var currency: String?,
    @Expose @SerializedName("paymentMethod") private var paymentMethod: PaymentMethod?
)
