/*
 * Carries sign-up and account data, with an optional nested ApiError and SocialInfo. Every field
 * is nullable and defaults to null, so a partial JSON object still yields an instance.
 */
package it.dalvara.windmanager.model.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError
import it.dalvara.windmanager.model.profile.SocialInfo
import java.io.Serializable

/**
 * Implements Serializable, so nested ApiError and SocialInfo values must also be serializable when
 * set. The property apiError binds to the JSON key error, and databaseId is the only Int field.
 */
data class SignUpInfo(
    @Expose
    @SerializedName(value = "contractId")
    val contractId: String? = null,
    @Expose
    @SerializedName(value = "customerId")
    val customerId: String? = null,
    @Expose
    @SerializedName(value = "email")
    val email: String? = null,
    @Expose
    @SerializedName(value = "error")
    val apiError: ApiError? = null,
    @Expose
    @SerializedName(value = "databaseId")
    val databaseId: Int? = null,
    @Expose
    @SerializedName(value = "facebookAuthToken")
    val facebookAuthToken: String? = null,
    @Expose
    @SerializedName(value = "integrationStack")
    val integrationStack: String? = null,
    @Expose
    @SerializedName(value = "newsletter")
    val newsletter: Boolean? = null,
    @Expose
    @SerializedName(value = "lineId")
    val lineId: String? = null,
    @Expose
    @SerializedName(value = "pin")
    val pin: String? = null,
    @Expose
    @SerializedName(value = "socialInfo")
    val socialInfo: SocialInfo? = null,
    @Expose
    @SerializedName(value = "ssnOrVatCode")
    val ssnOrVatCode: String? = null,
    @Expose
    @SerializedName(value = "username")
    val username: String? = null
) : Serializable
