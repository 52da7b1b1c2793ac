/*
 * Request body for Gson holding one message string under the JSON key message.
 */
package it.dalvara.windmanager.model.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogMessageRequest(
    @field:Expose
    @field:SerializedName("message")
    val message: String
)
