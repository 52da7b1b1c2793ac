/*
 * Gson-mapped request body pairing a product id and target product id with a payment method, which
 * defaults to BALANCE, and an optional price.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RestartProductRequest(
    @Expose
    @SerializedName("productId")
    val productId: String = "",
    @Expose
    @SerializedName("targetProductId")
    val targetProductId: String = "",
    @Expose
    @SerializedName("mdp")
    val mdp: RestartPaymentMethod = RestartPaymentMethod.BALANCE,
    @Expose
    @SerializedName("price")
    val price: Double? = null
)
