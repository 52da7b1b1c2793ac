/*
 * Request body for creating a basket, where the four id strings have no defaults and must be
 * given, while basketItemsToAdd may be null and is then left out of the JSON by default Gson.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketCreateRequest(
    @SerializedName("customerId")
    @Expose
    val customerId: String,

    @SerializedName("contractId")
    @Expose
    val contractId: String,

    @SerializedName("contextChannel")
    @Expose
    val contextChannel: String,

    @SerializedName("contextSalesType")
    @Expose
    val contextSalesType: String,

    @SerializedName("basketItemsToAdd")
    @Expose
    val basketItemsToAdd: List<BasketItemsToAdd>? = null
)
