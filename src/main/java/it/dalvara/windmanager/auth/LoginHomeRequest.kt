/*
 * Gson login body where customerId and customerSsnCode are required; lineId is nullable, and Gson
 * leaves a null lineId out of the JSON by default.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginHomeRequest (
    @SerializedName("lineId")
    @Expose
    val lineId: String?,

    @SerializedName("customerId")
    @Expose
    val customerId: String,

    @SerializedName("customerSsnCode")
    @Expose
    val customerSsnCode: String
)
