/*
 * Gson login body where password is required but username and rememberMe are nullable, so by
 * default they are left out of the JSON when null.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username")
    @Expose
    val username: String?,

    @SerializedName("password")
    @Expose
    val password: String,

    @SerializedName("rememberMe")
    @Expose
    val rememberMe: Boolean?
)
