package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of two calls, each filling its own fields (unset ones are left out of the JSON):
 * the porting start `v0/ch-order/mnp/start` (msisdn, donorOperator, contractId, as in version A's
 * MnpStartRequest) and the OTP check `v0/otp/ext/validate` (requestId, otp, channel).
 */
data class OtpRequest(
    @Expose @SerializedName("msisdn") val msisdn: String? = null,
    @Expose @SerializedName("donorOperator") val donorOperator: String? = null,
    @Expose @SerializedName("contractId") val contractId: String? = null,
    @Expose @SerializedName("requestId") val requestId: String? = null,
    @Expose @SerializedName("otp") val otp: String? = null,
    @Expose @SerializedName("channel") val channel: String? = null
)
