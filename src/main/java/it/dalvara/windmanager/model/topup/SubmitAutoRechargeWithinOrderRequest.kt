/*
 * The request body for submitting an automatic recharge inside an order. It pairs the activation
 * info and the save-payment flag with an AutoTopUpOrder offer, and both objects default to null.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitAutoRechargeWithinOrderRequest(
        @Expose
        @SerializedName("activationInfo")
        private val activationInfo: ActivationInfo? = null,

        @Expose
        @SerializedName("savePaymentMethod")
        private val isSavePaymentMethod: Boolean = false,

        @Expose
        @SerializedName("offer")
        private val offer: AutoTopUpOrder? = null) {

    /**
     * Nested activationInfo and offer are printed through their own toString, and null values
     * print as null.
     */
    override fun toString(): String {
        return "SubmitAutoRechargeWithinOrderRequest(activationInfo=$activationInfo, isSavePaymentMethod=$isSavePaymentMethod, offer=$offer)"
    }
}
