/*
 * One entry of the top-up history as parsed by Gson: date text, amount, phone number and a raw
 * type string. The type string is mapped to RechargeHistoryType each time it is read.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.customs.RechargeHistoryType

data class TopUpArchiveItem(
        @Expose
        @SerializedName("dateTime")
        val dateTimeString: String = "",
        @Expose
        @SerializedName("amount")
        val amountValue: Double = 0.0,
        @Expose
        @SerializedName("phoneNumber")
        val phoneNumber: String = "",
        @Expose
        @SerializedName("type")
        private val typeString: String = ""
) {
    val rechargeHistoryType: RechargeHistoryType
        get() {
            return try {
                // Kotlin's uppercase() ignores the default locale, so type text in any letter case
                // matches the constant names in the same way on every device.
                RechargeHistoryType.valueOf(typeString.uppercase())
            } catch (t: Throwable) {
                // An unknown name makes valueOf throw; catching Throwable turns that into NONE, so
                // reading the type never fails.
                RechargeHistoryType.NONE
            }
        }

    /**
     * Shows the raw typeString, not the resolved rechargeHistoryType.
     */
    override fun toString(): String =
            "TopUpArchiveItem(dateTimeString=$dateTimeString, amountValue=$amountValue, phoneNumber=$phoneNumber, typeString=$typeString)"
}
