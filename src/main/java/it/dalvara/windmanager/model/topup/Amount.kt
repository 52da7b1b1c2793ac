/*
 * One selectable top-up amount with its display label, bonus, default flag and numeric code.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key value fills amountCode, not amount.
 */
data class Amount (

    @SerializedName("label")
    @Expose
    val label: String = "",

    @SerializedName("amount")
    @Expose
    val amount: Double = 0.0,

    @SerializedName("bonusAmount")
    @Expose
    val bonusAmount: Double = 0.0,

    @SerializedName("defaultAmount")
    @Expose
    val isDefaultAmount: Boolean = false,

    @SerializedName("flagspecial")
    @Expose
    val flagSpecial: String = "",

    @SerializedName("value")
    @Expose
    val amountCode: Int = 0,
) {
    /**
     * Only the label is returned, so anything printing an Amount shows its label text.
     */
    override fun toString():String {
        return label
    }
}
