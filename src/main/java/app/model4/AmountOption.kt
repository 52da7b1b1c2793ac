/*
 * Describes one selectable top-up amount read from JSON; the label, bonus and special flag stay
 * private, and the label is reachable only through toString.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AmountOption(

        @Expose
        @SerializedName("label")
        private val label: String = "",

        @Expose
        @SerializedName("amount")
        val amount: Double = 0.0,

        @Expose
        @SerializedName("bonusAmount")
        private val bonusAmount: Double = 0.0,

        @Expose
        @SerializedName("defaultAmount")
        val isDefaultAmount: Boolean = false,

        @Expose
        @SerializedName("flagspecial")
        private val flagSpecial: String = "",

        @Expose
        @SerializedName("value")
        val amountCode: Int = 0) {
    /**
     * Anything that renders the option as text shows just its label.
     */
    override fun toString(): String {
        return label
    }
}
