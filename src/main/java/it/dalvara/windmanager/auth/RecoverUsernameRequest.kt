/*
 * Gson body with one nullable lineId; a null value serializes to an empty JSON object by default.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecoverUsernameRequest (
    @SerializedName("lineId")
    @Expose
    val lineId: String?
)
