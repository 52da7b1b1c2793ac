/*
 * Gson model holding a user id, a customer id, an optional line id and an optional enrich
 * response.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * lineId and enrichResponse stay null when their keys are missing.
 */
data class EnrichedDecrypt(
    @SerializedName("userId")
    @Expose
    var userId: Int = 0,
    @SerializedName("customerId")
    @Expose
    var customerId: String = "",
    @SerializedName("lineId")
    @Expose
    var lineId: String? = null,
    @SerializedName("enrichResponse")
    @Expose
    var enrichResponse: EnrichedResponse? = null
)
