/*
 * Carries a jwt string alongside subscription and simType values. Each is nullable and is empty by
 * default.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PortalPaymentJWT(

    @Expose
    @SerializedName("subscription")
    val subscription: String? = "",

    @Expose
    @SerializedName("simType")
    val simType: String? = "",

    @Expose
    @SerializedName("jwt")
    val jwt: String? = ""
)
