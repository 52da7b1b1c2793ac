/*
 * Holds one billing account: its billing code, payment method and attribute, a msisdn and an
 * active flag.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JVM no-arg constructor exists and Gson keeps these values
 * for missing keys.
 */
data class BillingAccount(
        @Expose @SerializedName("active") var isActive: Boolean = false,
        @Expose @SerializedName("billingCode") var billingCode: String = "",
        @Expose @SerializedName("paymentMethod") var paymentMethod: String = "",
        @Expose @SerializedName("paymentMethodAttribute") var paymentMethodAttribute: String = "",
        @Expose @SerializedName("msisdn") var msisdn: String = ""

)
