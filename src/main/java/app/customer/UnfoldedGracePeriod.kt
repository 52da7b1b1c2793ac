/*
 * Gson model of a grace period with its dates, debit, message and phase.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key message maps to popupMessage; phase alone is non-null and defaults to an empty
 * string.
 */
data class UnfoldedGracePeriod(
    @Expose
    @SerializedName(value = "startGracePeriod")
    val startGracePeriod: String? = null,

    @Expose
    @SerializedName(value = "endGracePeriod")
    val endGracePeriod: String? = null,

    @Expose
    @SerializedName(value = "debit")
    val debit: String? = null,

    @Expose
    @SerializedName(value = "message")
    val popupMessage: String? = null,

    @Expose
    @SerializedName("phase")
    val phase: String = "",
)
