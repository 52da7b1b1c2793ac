/*
 * Carries a top-up charged to a billing account, naming the target msisdn, the amount code, the
 * billing code and the channel.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON names differ from the property names: myPhoneNumber is sent as mymsisdn, amountCode as
 * pricevalue and lineStack as line_stack, while lineId alone may be null.
 */
data class BillingAccountTopUpSubmissionRequest(
        @Expose @SerializedName("msisdn") var msisdn: String = "",
        @Expose @SerializedName("line_stack") var lineStack: String = "",
        @Expose @SerializedName("mymsisdn") var myPhoneNumber: Boolean = false,
        @Expose @SerializedName("pricevalue") var amountCode: Int = 0,
        @Expose @SerializedName("billingCode") var billingCode: String = "",
        @Expose @SerializedName("channel") var channel: String = "",
        @Expose @SerializedName("lineId") var lineId: String? = null
)
