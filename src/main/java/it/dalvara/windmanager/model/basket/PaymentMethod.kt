/*
 * A Gson-mapped card payment method nested in PaymentInput. It describes the card by holder, type,
 * expiry and a masked number, plus token, type and vscId strings.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every JSON key equals its property name. The expiry is split into two nullable integers, unlike
 * the single expirationDate string that CreditCardBasket can also carry.
 */
data class PaymentMethod(
    @Expose @SerializedName("cardHolder") private var cardHolder: String?,
    @Expose @SerializedName("cardType") private var cardType: String?,
    @Expose @SerializedName("expiryMonth") private var expiryMonth: Int?,
    @Expose @SerializedName("expiryYear") private var expiryYear: Int?,
    @Expose @SerializedName("maskedCardNumber") private var maskedCardNumber: String?,
    @Expose @SerializedName("token") private var token: String?,
    @Expose @SerializedName("type") private var type: String?,
    @Expose @SerializedName("vscId") private var vscId: String?
)
