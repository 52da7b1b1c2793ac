/*
 * Request body pairing a basketId with a cost, the same two fields MnpCheckoutResponse holds.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpSubmitRequest(
    @Expose
    @SerializedName("basketId")
    val basketId: String = "",
    @Expose
    @SerializedName("cost")
    val cost: Double = 0.0
)
