/*
 * Gson model of a registration reply carrying contract, customer and line identifiers, the email
 * data and a sid.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a non-null Kotlin type, but Gson fills fields reflectively, so a key missing
 * from the JSON can still leave a null in a property.
 */
data class RegistrationResponse(
    @SerializedName("contractId")
    @Expose
    val contractId: String,

    @SerializedName("customerId")
    @Expose
    val customerId: String,

    @SerializedName("email")
    @Expose
    val email: String,

    @SerializedName("emails")
    @Expose
    val emails: List<String>,

    @SerializedName("usernames")
    @Expose
    val usernames: List<String>,

    @SerializedName("emailVerified")
    @Expose
    val emailVerified: Boolean,

    @SerializedName("lineId")
    @Expose
    val lineId: String,

    @SerializedName("lineType")
    @Expose
    val lineType: String,

    @SerializedName("sid")
    @Expose
    val sid: String
)
