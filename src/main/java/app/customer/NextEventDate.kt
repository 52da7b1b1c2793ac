/*
 * Gson model of the next event date, its type and code, Java-serializable.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * dataEventType stays null when its key is missing.
 */
data class NextEventDate(
    @Expose
    @SerializedName("date")
    val date: String = "",

    @Expose
    @SerializedName("dataEventType")
    val dataEventType: RenewalType? = null,

    @Expose
    @SerializedName("ropzCode")
    val ropzCode: String? = ""
) : Serializable
