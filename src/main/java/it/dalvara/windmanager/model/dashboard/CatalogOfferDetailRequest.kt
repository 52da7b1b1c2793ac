/*
 * Gson request body for catalog offer details. contractId, lineId and offerCode must always be
 * given. popzCode and canale default to null, and Gson's default settings leave null fields out of
 * the JSON, so unset optional keys are not sent at all.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CatalogOfferDetailRequest(
    @field:Expose
    @field:SerializedName("contractId")
    private var contractId: String,
    @field:Expose
    @field:SerializedName("lineId")
    private var lineId: String,
    @field:Expose
    @field:SerializedName("offerCode")
    private var offerCode: String,
    @field:Expose
    @field:SerializedName("popzCode")
    private var popzCode: String? = null,
    @field:Expose
    @field:SerializedName("canale")
    private var canale: String? = null
)
