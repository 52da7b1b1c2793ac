/*
 * Gson body pairing a payment-method type string with an enabled flag, defaulting to empty and
 * false.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPaymentMethodsRequest(

    @SerializedName("enabled")
    @Expose
    private val isEnabled: Boolean = false,

    @SerializedName("type")
    @Expose
    private val type: String = ""
)
