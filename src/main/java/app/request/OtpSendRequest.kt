package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a request to initiate an OTP (One-Time Password) flow.
 *
 * @param sid The unique session identifier for the OTP transaction.
 */
data class OtpSendRequest(
    @Expose @SerializedName("sid") private val sid: String
)
