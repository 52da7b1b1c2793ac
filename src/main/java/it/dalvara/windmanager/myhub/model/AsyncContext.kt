/*
 * Holds the async context Gson reads from a transaction's JSON; every field is nullable and
 * defaults to null when its key is absent.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AsyncContext(
    @Expose @SerializedName("transactionID")
    val transactionID: String? = null,
    @Expose @SerializedName("accepted")
    val accepted: String? = null,
    @Expose @SerializedName("eventType")
    val eventType: EventType? = null
)
