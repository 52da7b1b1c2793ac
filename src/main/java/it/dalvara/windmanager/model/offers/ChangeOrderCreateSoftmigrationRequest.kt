/*
 * Builds the JSON body for a soft migration change order. It pairs an offer code with the value
 * sent under codicePopz, and both default to empty strings.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeOrderCreateSoftmigrationRequest (
    @Expose @SerializedName("offerCode") private val offerCode: String = "",
    @Expose @SerializedName("codicePopz") private val codicePopz: String = ""
    ) {
}
