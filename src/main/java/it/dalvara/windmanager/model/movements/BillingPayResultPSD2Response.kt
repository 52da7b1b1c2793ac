/*
 * Gson result of a PSD2 payment, mapping the JSON key dataOperazione onto transactionDate.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor: missing keys keep "" or
 * an empty list, while explicit JSON nulls stay null.
 */
data class BillingPayResultPSD2Response (
    @Expose
    @SerializedName("transactionId") private val transactionId: String? = "",
    @Expose
    @SerializedName("status") private val status: String? = "",
    @Expose
    @SerializedName("amount") private val amount: String? = "",
    @Expose
    @SerializedName("dataOperazione") private val transactionDate: String? = "",
    @Expose
    @SerializedName("businessCodes") private val businessCodes: List<String>? = ArrayList())
