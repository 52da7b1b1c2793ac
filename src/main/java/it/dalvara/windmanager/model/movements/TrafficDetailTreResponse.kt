/*
 * Envelope for the Tre traffic-detail call, the same shape as the residual-credit response: a
 * nullable data payload, status, error codes and messages, with the lists defaulting to empty.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.data.Message
import it.dalvara.windmanager.data.Status

data class TrafficDetailTreResponse (

    @Expose
    @SerializedName("data")
    val data: TrafficDetailTreResponseData? = null,


    @Expose
    @SerializedName("errorCodes")
    val errorCodes: List<String> = ArrayList(),


    @Expose
    @SerializedName("status")
    val status: Status? = null,


    @Expose
    @SerializedName("messages")
    val messages: List<Message> = ArrayList()
)
