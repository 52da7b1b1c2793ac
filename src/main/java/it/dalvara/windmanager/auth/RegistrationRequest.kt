/*
 * Sealed base for registration bodies: each subclass fills a subset of four private Gson fields
 * and passes null for the rest, which Gson leaves out of the JSON by default.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

sealed class RegistrationRequest (
    @SerializedName("email")
    @Expose
    private var email: String?,

    @SerializedName("password")
    @Expose
    private var password: String?,

    @SerializedName("sid")
    @Expose
    private var sid: String?,

    @SerializedName("lineId")
    @Expose
    private var lineId: String?
)
