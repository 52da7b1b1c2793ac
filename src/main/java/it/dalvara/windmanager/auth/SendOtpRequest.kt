/*
 * Gson body with one nullable lineId, left out of the JSON when null.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendOtpRequest (
    @SerializedName("lineId")
    @Expose
    val lineId: String?
)
