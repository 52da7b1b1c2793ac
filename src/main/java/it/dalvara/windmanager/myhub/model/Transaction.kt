/*
 * A hub transaction with its async context, processed and completed as strings, a success flag and
 * a message.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * success is Boolean?, so a missing key is null and must not be read as false.
 */
data class Transaction(
    @Expose @SerializedName("asyncContext")
    val asyncContext: AsyncContext? = null,
    @Expose @SerializedName("processed")
    val processed: String? = null,
    @Expose @SerializedName("completed")
    val completed: String? = null,
    @Expose @SerializedName("success")
    val success: Boolean? = null,
    @Expose @SerializedName("message")
    val message: String? = null
)
