/*
 * Holds login credentials and a user type, each serialized by Gson under the lowercase key in its
 * annotation.
 */
package it.dalvara.windmanager.model.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginTreModel(
    @Expose
    @SerializedName(value = "msisdn")
    val msisdn: String = "",
    @Expose
    @SerializedName(value = "password")
    val password: String = "",
    @Expose
    @SerializedName(value = "usertype")
    val userType: String = ""
)
