/*
 * Holds a back-office request body that pairs a campaign with a type and a line.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property campain is written and read under the JSON key "campaign".
 */
data class CampaignDopRecontactAutorechargeBackOfficeRequest(
    @SerializedName("campaign")
    @Expose
    var campain: String = "",

    @SerializedName("type")
    @Expose
    var type: String = "",

    @SerializedName("lineId")
    @Expose
    var lineId: String = ""
)
