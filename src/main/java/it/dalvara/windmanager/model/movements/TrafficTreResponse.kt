/*
 * Wraps a traffic response envelope: the payload under data, plus status, error codes and
 * messages.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.data.Message
import it.dalvara.windmanager.data.Status

/**
 * data stays null when its key is absent, and both lists default to empty.
 */
data class TrafficTreResponse(
    @Expose
    @SerializedName("data")
    var data: TrafficTreResponseData? = null,

    @Expose
    @SerializedName("errorCodes")
    var errorCodes: List<String> = ArrayList(),

    @Expose
    @SerializedName("status")
    var status: Status? = null,

    @Expose
    @SerializedName("messages")
    var messages: List<Message> = ArrayList()
)
