/*
 * One payment record read from JSON; amount is its only numeric field, while the bill number and
 * period bounds stay strings, and a missing key leaves 0.0 or an empty string.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TiedPayment(
    @Expose
    @SerializedName("amount")
    val amount: Double = 0.0,
    @Expose
    @SerializedName("billNumber")
    val billNumber: String = "",
    @Expose
    @SerializedName("description")
    val description: String = "",
    @Expose
    @SerializedName("periodEnd")
    val periodEnd: String = "",
    @Expose
    @SerializedName("periodStart")
    val periodStart: String = ""
)
