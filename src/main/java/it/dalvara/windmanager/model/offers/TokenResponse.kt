/*
 * Wraps one token string that Gson reads from the JSON key token.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @Expose
    @SerializedName("token")
    var token: String = ""
)
