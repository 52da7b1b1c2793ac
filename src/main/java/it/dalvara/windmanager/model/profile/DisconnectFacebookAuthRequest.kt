/*
 * Request body that carries a customer id, a password and its confirmation, each defaulting to an
 * empty string.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisconnectFacebookAuthRequest(
    @Expose
    @SerializedName("customerId")
    var customerId: String = "",

    @Expose
    @SerializedName("password")
    var password: String = "",

    @Expose
    @SerializedName("confirmPassword")
    var confirmPassword: String = ""
)
