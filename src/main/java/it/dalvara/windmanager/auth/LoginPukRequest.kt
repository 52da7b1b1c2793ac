/*
 * Gson login body pairing a required puk with a nullable lineId, left out of the JSON when null.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginPukRequest (
    @SerializedName("lineId")
    @Expose
    val lineId: String?,

    @SerializedName("puk")
    @Expose
    val puk: String
)
