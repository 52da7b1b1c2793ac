/*
 * Gson request body carrying one new password under the JSON key newPassword.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest (
    @SerializedName("newPassword")
    @Expose
    val newPassword: String
)
