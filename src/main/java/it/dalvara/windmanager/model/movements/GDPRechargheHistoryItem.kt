/*
 * Gson model for one recharge entry that keeps the raw type text and turns it into a
 * RechargeHistoryType each time the type property is read.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.customs.RechargeHistoryType

data class GDPRechargheHistoryItem(
    @SerializedName("amount")
    @Expose
    val amount: Double = 0.0,
    @SerializedName("date")
    @Expose
    val date: String = "",
    @SerializedName("lineId")
    @Expose
    val lineId: String = "",
    @SerializedName("type")
    @Expose
    val typeString: String = ""
) {
    /**
     * Upper-cases typeString and looks up the constant with that name, so "topup" is looked up as
     * TOPUP, and unmatched or empty text falls back to NONE instead of throwing.
     */
    val type: RechargeHistoryType
        get() = try {
            RechargeHistoryType.valueOf(typeString.uppercase())
        } catch (t: Throwable) {
            RechargeHistoryType.NONE
        }
}
