package app.changeorder

import app.customer.ApiError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response per il check MNP status
 */
data class MnpStatusCheckResponse(
    @Expose @SerializedName("active") val active: Boolean = false,
    @Expose @SerializedName("donorOperator") val donorOperator: String = "",
    @Expose @SerializedName("temporaryMsisdn") val temporaryMsisdn: String = "",
    @Expose @SerializedName("portIn") val portIn: MnpItem? = null,
    @Expose @SerializedName("cutOff") val cutOff: MnpItem? = null,
    @Expose @SerializedName("credit") val credit: MnpItem? = null,
    // Campo error opzionale
    @Expose @SerializedName("error") val apiError: ApiError? = null
)
