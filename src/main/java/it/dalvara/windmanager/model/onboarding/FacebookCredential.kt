/*
 * Gson model that holds a Facebook auth token, written under the JSON key authToken.
 */
package it.dalvara.windmanager.model.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacebookCredential(
    @Expose
    @SerializedName("authToken")
    var token: String = ""
)
