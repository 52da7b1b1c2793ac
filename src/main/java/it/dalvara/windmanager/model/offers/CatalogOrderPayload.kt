/*
 * Holds the Gson-mapped body of a catalog order for an offer.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * parentId defaults to null, and Gson omits null fields when serializing unless serializeNulls is
 * enabled. The other fields default to empty or false.
 */
data class CatalogOrderPayload(

        @SerializedName("offerCode")
        @Expose
        var offerCode: String = "",

        @SerializedName("restart")
        @Expose
        var restart: Boolean = false,

        @SerializedName("campaignCode")
        @Expose
        var campaignCode: String = "",

        @SerializedName("parentId")
        @Expose
        var parentId: String? = null
)
