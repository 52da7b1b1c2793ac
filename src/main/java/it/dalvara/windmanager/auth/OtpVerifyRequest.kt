/*
 * Gson request body pairing an otp with its sid; both are non-null strings.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest (
    @SerializedName("otp")
    @Expose
    val otp: String,

    @SerializedName("sid")
    @Expose
    val sid: String
)
