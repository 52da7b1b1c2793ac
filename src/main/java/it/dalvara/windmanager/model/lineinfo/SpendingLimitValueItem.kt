/*
 * Pairs a value string with a label string; TreThresholdStatusDetail holds a list of these as
 * spendingLimitValueList.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpendingLimitValueItem(
        @Expose
        @SerializedName("value")
        val value: String = "",
        @Expose
        @SerializedName("label")
        val label: String = ""
)
