/*
 * Gson model of which payment methods a user has; both flags stay false when their key is missing.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPaymentMethods(

    @SerializedName("creditCard")
    @Expose
    private val isCreditCard: Boolean = false,

    @SerializedName("payPal")
    @Expose
    private val isPayPal: Boolean = false
)
