/*
 * Gson envelope for server replies: data carries the payload, and the other fields describe the
 * outcome.
 */
package it.dalvara.windmanager.service.rawmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.data.Message
import it.dalvara.windmanager.data.Status

/**
 * Every parameter has a default, so the lists start empty when not supplied.
 */
data class BaseModel<T>(
    @SerializedName("data") @Expose val data: T? = null,
    @SerializedName("errorCodes") @Expose val errorCodes: List<String> = mutableListOf(),
    @SerializedName("status") @Expose val status: Status? = null,
    @SerializedName("httpStatus") @Expose var httpStatus: String? = null,
    @SerializedName("messages") @Expose val messages: List<Message> = mutableListOf()
)
