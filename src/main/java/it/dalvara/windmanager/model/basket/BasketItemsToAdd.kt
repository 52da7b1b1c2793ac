/*
 * One basket item operation, an action applied to a product, optionally placed under a parent item
 * or product, with nested Attributes.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so each action fills only the ids it needs.
 */
data class BasketItemsToAdd(
    @SerializedName("action")
    @Expose
    val action: String? = null,

    @SerializedName("agreementId")
    @Expose
    val agreementId: String? = null,

    @SerializedName("attributes")
    @Expose
    val attributes: Attributes? = null,

    @SerializedName("basketId")
    @Expose
    val basketId: String? = null,

    @SerializedName("parentBasketItemId")
    @Expose
    val parentBasketItemId: String? = null,

    @SerializedName("parentProductId")
    @Expose
    val parentProductId: String? = null,

    @SerializedName("productId")
    @Expose
    val productId: String? = null,

    @SerializedName("targetProductId")
    @Expose
    val targetProductId: String? = null
)
