/*
 * Forms the JSON body asking to restart one product into a target product, with an mdp mode and an
 * optional price.
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RestartProductRequest(
    @Expose @SerializedName("productId") var productId: String = "",
    @Expose @SerializedName("targetProductId") var targetProductId: String = "",
    @Expose @SerializedName("mdp") var mdp: MdpType = MdpType.BALANCE,
    @Expose @SerializedName("price") var price: Double? = null
)
