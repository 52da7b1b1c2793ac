package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a request to authenticate a user with a [username] and [password].
 *
 * @param username The user's username.
 * @param password The user's password.
 * @param rememberMe A flag indicating whether the user wants to stay logged in.
 */
data class LoginRequest(
    @Expose @SerializedName("username") private val username: String?,
    @Expose @SerializedName("password") private val password: String,
    @Expose @SerializedName("rememberMe") private val rememberMe: Boolean?,
)
