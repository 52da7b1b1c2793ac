/*
 * The Gson-mapped reply to a basket payment request.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the JSON keys. "lifecycleStatus" fills status and
 * "basketPaymentsId" fills trackingId.
 */
data class BasketPaymentResponse (
    @Expose @SerializedName("lifecycleStatus") private var status: String?,
    @Expose @SerializedName("basketPaymentsId") private var trackingId: String?
)
