/*
 * Error payload with an integer code and a message, Serializable so it can move through Java
 * serialization.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiError(
    @SerializedName("errorCode")
    @Expose
    var errorCode: Int = 0,
    @SerializedName("message")
    @Expose
    var message: String = ""
) : Serializable
