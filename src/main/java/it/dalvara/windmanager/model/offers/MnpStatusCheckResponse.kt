/*
 * Status report with an active flag, donor operator, temporary msisdn and three MnpItem stages:
 * portIn, cutOff and credit. Each stage is null when its key is absent, and apiError stays null
 * unless the reply has an error.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

data class MnpStatusCheckResponse(
    @SerializedName("active") @Expose val active: Boolean = false,
    @SerializedName("donorOperator") @Expose private val donorOperator: String = "",
    @SerializedName("temporaryMsisdn") @Expose private val temporaryMsisdn: String = "",
    @SerializedName("portIn") @Expose private val portIn: MnpItem? = null,
    @SerializedName("cutOff") @Expose val cutOff: MnpItem? = null,
    @SerializedName("credit") @Expose val credit: MnpItem? = null,
    @SerializedName("error") @Expose val apiError: ApiError? = null
)
