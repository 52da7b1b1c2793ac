/*
 * Holds the body that Gson writes to JSON when it creates a change order for an offer code. With
 * Gson's default settings, a null parameters list or campaignCode is left out of the output.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeOrderCreateRequest(
    @Expose @SerializedName("offerCode") private val offerCode: String = "",
    @Expose @SerializedName("parameters") private val parameters: List<ChangeOrderParameters>? = null,
    @Expose @SerializedName("restart") private val restart: Boolean = false,
    @Expose @SerializedName("campaignCode") private val campaignCode: String? = null
) {
}
