/*
 * Forms the JSON body for removing an offer, with optional RemoveOrder entries and an optional
 * campaign code.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.lineinfo.RemoveOrder

/**
 * All properties are private, so their values only leave this class through serialization.
 */
data class ChangeOrderRemoveRequest(
    @Expose
    @SerializedName("offerCode")
    private val offerCode: String = "",

    @Expose
    @SerializedName("parameters")
    private val parameters: List<RemoveOrder>? = null,

    @Expose
    @SerializedName("restart")
    private val restart: Boolean = false,

    @Expose
    @SerializedName("campaignCode")
    private val campaignCode: String? = null
)
