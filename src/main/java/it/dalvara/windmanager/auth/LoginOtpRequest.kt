/*
 * Gson login body pairing a required otp with a nullable lineId, left out of the JSON when null.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginOtpRequest (
    @SerializedName("lineId")
    @Expose
    val lineId: String?,

    @SerializedName("otp")
    @Expose
    val otp: String
)
