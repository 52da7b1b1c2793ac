/*
 * Gson model of a catalog order request. Every field has a default, so it can be built with no
 * arguments, and parentId stays null unless a caller sets it.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CatalogOrderPayload(
    @SerializedName("offerCode")
    @Expose
    val offerCode: String = "",
    @SerializedName("restart")
    @Expose
    val restart: Boolean = false,
    @SerializedName("campaignCode")
    @Expose
    val campaignCode: String = "",
    @SerializedName("verifyCompatibility")
    @Expose
    val verifyCompatibility: Boolean = false,
    @SerializedName("parentId")
    @Expose
    val parentId: String? = null,
)
