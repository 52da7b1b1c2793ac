package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class representing a payUnit
 */
data class PayUnit(@SerializedName("payUnit") @Expose var payUnit: Boolean? = false,
                   @SerializedName("numberCoin") @Expose var numberCoin: Long? = 0,
                   @SerializedName("sizeCoin") @Expose var sizeCoin: String = "",
                   @SerializedName("priceCoin") @Expose var priceCoin: String = "") : Serializable
