/*
 * Gson request body carrying only a sid under the key sid.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpSendRequest (
    @SerializedName("sid")
    @Expose
    val sid: String
)
