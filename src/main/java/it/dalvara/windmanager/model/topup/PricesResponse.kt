/*
 * Lists the top-up amounts offered for one payment method type, read from JSON by Gson; amounts is
 * an empty list when the key is absent.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PricesResponse(
        @SerializedName("amounts")
        @Expose
        val amounts: List<Amount> = arrayListOf(),
        @SerializedName("description")
        @Expose
        val description: String = "",
        @SerializedName("paymentMethodType")
        @Expose
        val paymentMethodType: String = ""
)
