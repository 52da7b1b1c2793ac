/*
 * Holds the Gson-mapped request body for deactivating an always-on option on a line.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the line and option code vary; type defaults to "deactivation".
 */
data class AlwaysOnInputDeactivation(
    @SerializedName("lineId")
    @Expose
    var lineId: String? = "",

    @SerializedName("optionCode")
    @Expose
    var optionCode :String? = "",

    @SerializedName("type")
    @Expose
    var type: String = "deactivation",



) {
    /**
     * This companion is empty and only serves as a target for companion extensions.
     */
    companion object
}
