package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a request to verify an OTP (One-Time Password).
 *
 * @param otp The one-time password code to be verified.
 * @param sid The unique session identifier for the OTP transaction.
 */
data class OtpVerifyRequest(
    @Expose @SerializedName("otp") private val otp: String,
    @Expose @SerializedName("sid") private val sid: String,
)
