/*
 * Carries a top-up price list from JSON: the amounts to choose from, along with the description,
 * code, payment method type and payment type that go with them.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * amounts defaults to an empty list, so a response without that key can still be iterated without
 * a null check.
 */
data class PricesResponseChTopUp(
    @SerializedName("amounts") @Expose
    var amounts: List<AmountOption> = ArrayList(),

    @SerializedName("description") @Expose
    var description: String = "",

    @SerializedName("paymentMethodType") @Expose
    var paymentMethodType: String = "",

    @SerializedName("code") @Expose
    var code: String = "",

    @SerializedName("paymentType") @Expose
    var paymentType: String = ""
)
