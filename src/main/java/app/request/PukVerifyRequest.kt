package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a request to verify a user's PUK (Personal Unblocking Key).
 *
 * @param pukCode The PUK code associated with the SIM card.
 * @param sid The unique session identifier for the process.
 */
data class PukVerifyRequest(
    @Expose @SerializedName("puk") private val pukCode: String,
    @Expose @SerializedName("sid") private val sid: String,
)
