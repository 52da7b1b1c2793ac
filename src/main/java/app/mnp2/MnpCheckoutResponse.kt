/*
 * Checkout reply read by Gson: basket id, cost, reference number and an upfrontDiscount that is
 * null when absent.
 */
package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpCheckoutResponse(

    @SerializedName("basketId")
    @Expose
    var basketId: String,

    @SerializedName("cost")
    @Expose
    var cost: Double,

    @SerializedName("upfrontDiscount")
    @Expose
    var upfrontDiscount: Double?,

    @SerializedName("referenceNumber")
    @Expose
    var referenceNumber: String
)
