/*
 * Wraps the single token string from JSON, empty when absent.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(
        @SerializedName("token") @Expose val token: String = ""
)
