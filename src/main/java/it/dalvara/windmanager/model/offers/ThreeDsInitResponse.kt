/*
 * Serializable response carrying an id and a redirect URL, both empty by default.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ThreeDsInitResponse(
    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("redirectUrl")
    var redirectUrl: String = ""
) : Serializable
