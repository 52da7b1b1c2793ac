/*
 * Envelope returned for a residual-credit request: Gson maps each key named in @SerializedName
 * onto the payload in data, plus status, error codes and messages, with the two lists defaulting
 * to empty.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.data.Message
import it.dalvara.windmanager.data.Status

data class ResidualCreditResponse(

    @Expose
    @SerializedName("data")
    val data: ResidualCreditResponseData? = null,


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
