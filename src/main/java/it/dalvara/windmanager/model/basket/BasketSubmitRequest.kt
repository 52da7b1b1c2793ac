/*
 * The JSON body for submitting a basket, made of three identifiers. All three are non-nullable, so
 * Kotlin callers must pass every one.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketSubmitRequest(
    @Expose @SerializedName("contractId") private var contractId: String,
    @Expose @SerializedName("lineId") private var lineId: String,
    @Expose @SerializedName("basketId")private var basketId: String
)
