/*
 * Gson request body with customerId, customerSsnCode and sid, all non-null strings, each
 * serialized under its own property name.
 */
package it.dalvara.windmanager.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeVerifyRequest (
    @SerializedName("customerId")
    @Expose
    val customerId: String,

    @SerializedName("customerSsnCode")
    @Expose
    val customerSsnCode: String,
    
    @SerializedName("sid")
    @Expose
    val sid: String
)
