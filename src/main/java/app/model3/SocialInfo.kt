/*
 * Profile data linked to a Facebook user id, as a Gson model that is also Java-Serializable.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * email and token carry no Expose or SerializedName, so a Gson that requires Expose skips them
 * both ways.
 */
data class SocialInfo(@Expose @SerializedName("userFacebookId") val userFacebookId: String = "",
                      @Expose @SerializedName("name") val name: String = "",
                      @Expose @SerializedName("pictureAbsoluteUrl") val pictureAbsoluteUrl: String = "",
                      val email: String = "",
                      val token: String = ""
) : Serializable
