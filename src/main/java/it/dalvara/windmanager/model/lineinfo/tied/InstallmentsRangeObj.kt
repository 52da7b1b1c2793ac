/*
 * Gson model of one installment range row, with its header text, amounts and option values.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key headerMessage maps to texTableHeader. Numeric fields default to null, so a missing
 * amount stays distinct from zero. Because every parameter has a default, Kotlin generates a
 * no-argument constructor, which lets Gson keep these defaults for missing keys.
 */
data class InstallmentsRangeObj(
    @Expose
    @SerializedName("range")
    val range: String = "",
    @Expose
    @SerializedName("headerMessage")
    val texTableHeader: String = "",
    @Expose
    @SerializedName("discountOption")
    val discountOption: Double? = null,
    @Expose
    @SerializedName("monthlyAmount")
    val monthlyAmount: Double? = null,
    @Expose
    @SerializedName("cashout")
    val cashout: Double? = null,
    @Expose
    @SerializedName("kaskoOption")
    val kaskoOption: String = "",
    @Expose
    @SerializedName("optionFree")
    val optionFree: Double? = null,
    @Expose
    @SerializedName("monthlyOfferAmount")
    val monthlyOfferAmount: Double? = null
)
