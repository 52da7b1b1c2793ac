package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a request to initiate the process of recovering a username by providing line ID
 * information.
 *
 * @param lineId LineId provided.
 */
data class RecoverUsernameRequest(@Expose @SerializedName("lineId") private val lineId: String?)
