/*
 * Holds activation payment details that Gson maps from JSON by the serialized names, with defaults
 * so an absent field yields an empty string, zero, false, an empty list or null.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is a var, so callers can change the object after Gson builds it;
 * paymentMethodType below has no backing field, so strPaymentMethodType holds the only copy.
 */
data class ActivationInfo(
        @Expose
        @SerializedName("frequency")
        var frequency: String = "",

        @Expose
        @SerializedName("frequencyValue")
        var frequencyValue: Double = 0.0,

        @Expose
        @SerializedName("creditCard")
        var creditCard: StoredCreditCard? = null,

        @Expose
        @SerializedName("offers")
        var offers: List<Any> = ArrayList<Any>(),

        @Expose
        @SerializedName("paymentMethodInfo")
        var paymentMethodInfo: String = "",

        @Expose
        @SerializedName("paymentMethodType")
        var strPaymentMethodType: String = "",


        @Expose
        @SerializedName("amount")
        var amount: Double = 0.0,

        @Expose
        @SerializedName("active")
        var isActive: Boolean = false,

        @Expose
        @SerializedName("basketPOs")
        var basketPOs: BasketPOs? = null,

        @Expose
        @SerializedName("payPal")
        var payPal: PayPal? = null

) {
    /** The JSON paymentMethodType under the name the top-up view model sets. */
    var paymentMethodType: String
        get() = strPaymentMethodType
        set(value) { strPaymentMethodType = value }
}
