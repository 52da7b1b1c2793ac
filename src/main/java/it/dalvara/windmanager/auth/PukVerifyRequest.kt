/*
 * Gson body pairing a PUK with a sid; property pukCode serializes under key puk.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PukVerifyRequest (
    @SerializedName("puk")
    @Expose
    val pukCode: String,

    @SerializedName("sid")
    @Expose
    val sid: String
)
