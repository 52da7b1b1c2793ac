/*
 * Serializable request carrying only an id, which is nullable but empty by default.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ThreeDsVerifyRequest(
    @Expose
    @SerializedName("id")
    var id: String? = ""
) : Serializable
