/*
 * Gson body for creating a change order. Only offerCode and restart default to non-null values
 * (empty and false).
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike CatalogOrderPayload, this adds parameters and tokenValue, and campaignCode is nullable
 * rather than empty.
 */
data class ChangeOrderCreateRequest(
    @SerializedName("offerCode")
    @Expose
    val offerCode: String = "",
    @SerializedName("parameters")
    @Expose
    val parameters: List<ChangeOrderParameter>? = null,
    @SerializedName("restart")
    @Expose
    val restart: Boolean = false,
    @SerializedName("campaignCode")
    @Expose
    val campaignCode: String? = null,
    @SerializedName("tokenValue")
    @Expose
    val tokenValue: List<String>? = null,
)
