package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the response data after a user registration process is completed.
 *
 * @property emails A list of associated email addresses with this registration.
 * @property usernames A list of associated usernames with this registration.
 * @property lineType The type of the line associated with the registration.
 */
data class RegistrationResponse(
    @Expose @SerializedName("contractId") private val contractId: String,
    @Expose @SerializedName("customerId") private val customerId: String,
    @Expose @SerializedName("email") private val email: String,
    @Expose @SerializedName("emails") val emails: List<String>,
    @Expose @SerializedName("usernames") val usernames: List<String>,
    @Expose @SerializedName("emailVerified") private val emailVerified: Boolean,
    @Expose @SerializedName("lineId") private val lineId: String,
    @Expose @SerializedName("lineType") private val lineType: String,
    @Expose @SerializedName("sid") val sid: String,
)
