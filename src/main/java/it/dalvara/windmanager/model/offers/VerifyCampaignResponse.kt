/*
 * Maps a campaign check reply: active defaults to false, and apiError stays null unless the JSON
 * carries an error object.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

data class VerifyCampaignResponse(
    @Expose
    @SerializedName("active")
    var active: Boolean = false,
    @Expose
    @SerializedName("error")
    var apiError: ApiError? = null
)
