/*
 * Gson request body that links a chosen payment method and the terms acceptance flag to a customer
 * and a line.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.basket.BasketPaymentMethodRequest

data class PaymentMethodRequest(
    @Expose
    @SerializedName("acceptedTerms")
    val acceptedTerms: Boolean,
    @Expose
    @SerializedName("paymentMethod")
    val paymentMethod: BasketPaymentMethodRequest,
    @Expose
    @SerializedName("customerId")
    val customerId: String,
    @Expose
    @SerializedName("lineId")
    val lineId: String

)
