/*
 * Gson model pairing a password with a token; both are nullable, so null values are left out of
 * the JSON by default.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecoverPasswordVerify(
    @SerializedName("password")
    @Expose
    val password: String?,

    @SerializedName("token")
    @Expose
    val token: String?
)
