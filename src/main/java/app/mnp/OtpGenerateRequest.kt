package app.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the external OTP generate call `v0/otp/ext/generate`, in the order MnpViewModel.checkNumber
 * fills it: the number to verify and the one to send the code to, the delivery and calling channels,
 * the process and template, the donor operator's name and the template's three placeholder keys.
 */
data class OtpGenerateRequest(
    @Expose @SerializedName("msisdn") val msisdn: String?,
    @Expose @SerializedName("recipient") val recipient: String?,
    @Expose @SerializedName("deliveryChannel") val deliveryChannel: String,
    @Expose @SerializedName("channel") val channel: String,
    @Expose @SerializedName("process") val process: String,
    @Expose @SerializedName("template") val template: String,
    @Expose @SerializedName("operatorName") val operatorName: String,
    @Expose @SerializedName("currentOperatorKey") val currentOperatorKey: String,
    @Expose @SerializedName("donatingOperatorKey") val donatingOperatorKey: String,
    @Expose @SerializedName("numberToCallKey") val numberToCallKey: String
)
