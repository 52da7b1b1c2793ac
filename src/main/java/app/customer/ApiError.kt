/*
 * Gson-mapped error payload holding a numeric code and a message, serializable so it can be passed
 * between components.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiError(
    @Expose @SerializedName("errorCode") var errorCode: Int = 0,
    @Expose @SerializedName("message") var message: String = "",
) : Serializable
