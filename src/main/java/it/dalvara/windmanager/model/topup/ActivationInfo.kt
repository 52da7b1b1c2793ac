/*
 * Holds the settings of an automatic top-up as exchanged in JSON: its renewal frequency and
 * amount, the chosen payment method with its card, PayPal or basket details, and the attached
 * offers.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model4.PayPal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
data class ActivationInfo(

    @SerializedName("frequency")
    @Expose
    var frequency: String = "",

    @SerializedName("frequencyValue")
    @Expose
    val frequencyValue: Double = 0.0,

    @SerializedName("creditCard")
    @Expose
    var creditCard: CreditCard? = null,

    @SerializedName("offers")
    @Expose
    val offers: List<TopUpOffer> = mutableListOf(),

    @SerializedName("paymentMethodInfo")
    @Expose
    var paymentMethodInfo: String = "",

    @SerializedName("paymentMethodType")
    @Expose
    var strPaymentMethodType: String = "",

    @SerializedName("amount")
    @Expose
    val amount: Double = 0.0,

    @SerializedName("active")
    @Expose
    val isActive: Boolean = false,

    @SerializedName("basketPOs")
    @Expose
    var basketPOs: BasketPOs? = null,

    @SerializedName("payPal")
    @Expose
    var payPal: PayPal? = null

)
