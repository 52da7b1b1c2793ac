/*
 * Holds the PayPal token read from the JSON "token" field, empty by default.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPayPalTokenResult(
    @Expose
    @SerializedName("token")
    val token: String = ""
)
