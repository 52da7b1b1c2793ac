/*
 * Request body that carries a Facebook user id under the JSON key userId.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConnectFacebookRequest(
    @Expose @SerializedName("userId") var userFacebookId: String = ""
)
