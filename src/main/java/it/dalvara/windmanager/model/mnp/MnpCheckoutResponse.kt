/*
 * Gson-read reply with basketId, cost and an optional upfrontDiscount.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * upfrontDiscount stays null when its key is absent, while cost defaults to 0.0.
 */
data class MnpCheckoutResponse(
    @Expose
    @SerializedName("basketId")
    val basketId: String = "",
    @Expose
    @SerializedName("cost")
    val cost: Double = 0.0,
    @Expose
    @SerializedName("upfrontDiscount")
    val upfrontDiscount: Double? = null
)
