package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a request to identify a user with credentials, an email address or a line identifier.
 *
 * @param email The user's email address, which can be null.
 * @param password The user's password, which can be null.
 * @param sid The unique session identifier, which can be null.
 * @param lineId The user's line identifier, which can be null.
 */
abstract class CredentialRequest(
    @Expose @SerializedName("email") private val email: String? = null,
    @Expose @SerializedName("password") private val password: String? = null,
    @Expose @SerializedName("sid") private val sid: String? = null,
    @Expose @SerializedName("lineId") private val lineId: String? = null
)
