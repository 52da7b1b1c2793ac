/*
 * Credentials body for Gson, with a local selected flag that carries no JSON annotations.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * selected is mutable and still counts in equals and hashCode, so toggling it changes the hash of
 * an instance already used as a HashSet member or map key.
 */
data class UserCredentials(
    @Expose
    @SerializedName("username")
    val username: String?,
    @Expose
    @SerializedName("oldPassword")
    private val oldPassword: String?,
    @Expose
    @SerializedName("confirmPassword")
    private val confirmPassword: String?,
    @Expose
    @SerializedName("password")
    private val password: String?,
    var selected: Boolean
)
