package it.dalvara.windmanager.model.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request class to send new password request to api
 *
 */
data class PasswordResetData(
    @Expose
    @SerializedName(value = "email")
    val email: String = ""
)
