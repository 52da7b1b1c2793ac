/*
 * Gson reads four strings from the keys "isFirstPaymentTool", "Circuito", "PanTail" and "ExpDate".
 * isFirstPaymentTool is typed String rather than Boolean, so a JSON true arrives as the text
 * "true".
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrePaymentToolAddDone(
    @Expose
    @SerializedName("isFirstPaymentTool")
    private var isFirstPaymentTool: String,

    @Expose
    @SerializedName("Circuito")
    private var circuito: String,

    @Expose
    @SerializedName("PanTail")
    private var panTail: String,

    @Expose
    @SerializedName("ExpDate")
    private var expDate: String
) {
    override fun toString(): String {
        return "TrePaymentToolAddDone(isFirstPaymentTool=$isFirstPaymentTool, circuito=$circuito, panTail=$panTail, expDate=$expDate)"
    }
}
