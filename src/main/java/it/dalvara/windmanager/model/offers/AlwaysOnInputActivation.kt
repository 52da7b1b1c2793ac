/*
 * Holds the Gson-mapped request body for an always-on activation. It carries the line, the option
 * code, the auto-refill choices and the credit-card details.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlwaysOnInputActivation(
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
    var type: String = "isactivation",

    @SerializedName("creditCardCircuit")
    @Expose
    var creditCardCircuit: String? = "",

    @SerializedName("creditCardOwner")
    @Expose
    var creditCardOwner: String? = "",

    @SerializedName("creditCardNumber")
    @Expose
    var creditCardNumber: String? = "",

    @SerializedName("creditCardExpireDate")
    @Expose
    var creditCardExpireDate: String? = "",




) {
    /**
     * This companion is empty; it gives companion extension functions a place to attach.
     */
    companion object
}
