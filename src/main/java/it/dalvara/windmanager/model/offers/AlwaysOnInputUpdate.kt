/*
 * Holds the Gson-mapped request body for updating an always-on option's auto-refill settings. It
 * has no credit-card fields.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Carries the same line, option and auto-refill fields as the activation body. Its type defaults
 * to "isupdate" instead, and it has no card details.
 */
data class AlwaysOnInputUpdate(
    @SerializedName("lineId")
    @Expose
    var lineId: String? = "",

    @SerializedName("optionCode")
    @Expose
    var optionCode :String? = "",

    @SerializedName("autoRefillId")
    @Expose
    var autoRefillId :String? = "",

    @SerializedName("autoRefillAmount")
    @Expose
    var autoRefillAmount: String? = "",

    @SerializedName("autoRefillThresholdId")
    @Expose
    var autoRefillThresholdId: String? = "",

    @SerializedName("autoRefillThresholdAmount")
    @Expose
    var autoRefillThresholdAmount: String? = "",

    @SerializedName("type")
    @Expose
    var type: String = "isupdate",



    ) {
    /**
     * This companion is empty and declares no members.
     */
    companion object
}
