/*
 * Social profile record that Gson maps and that, being Serializable, can also travel whole through
 * Java serialization.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SocialInfo(
    @Expose
    @SerializedName("userFacebookId")
    private val userFacebookId: String = "",
    @Expose
    @SerializedName("name")
    private val name: String = "",
    @Expose
    @SerializedName("pictureAbsoluteUrl")
    private val pictureAbsoluteUrl: String = "",
    val email: String = "",
    val token: String = ""
): Serializable
