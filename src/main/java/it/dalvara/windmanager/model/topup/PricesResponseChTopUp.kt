/*
 * Holds the same amounts, description and payment method type as PricesResponse, plus code and
 * paymentType strings; absent keys fall back to an empty string or empty list.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PricesResponseChTopUp(
        @SerializedName("amounts")
        @Expose
        val amounts: List<Amount> = arrayListOf(),
        @SerializedName("description")
        @Expose
        val description: String = "",
        @SerializedName("paymentMethodType")
        @Expose
        val paymentMethodType: String = "",
        @SerializedName("code")
        @Expose
        val code: String = "",
        @SerializedName("paymentType")
        @Expose
        val paymentType: String = ""
)
