/*
 * Gson model of a power period: start, end and two message strings.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so absent keys read as "".
 */
data class PowerPeriod(
    @Expose
    @SerializedName("startPowerPeriod")
    val startPowerPeriod: String = "",

    @Expose
    @SerializedName("endPowerPeriod")
    val endPowerPeriod: String = "",

    @Expose
    @SerializedName("message")
    val message: String = "",

    @Expose
    @SerializedName("messageITZ")
    val messageITZ: String = ""
) : Serializable
