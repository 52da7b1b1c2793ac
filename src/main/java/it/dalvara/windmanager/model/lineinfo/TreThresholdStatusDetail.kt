/*
 * Describes spending on one kind of traffic: the amount and limit as Double, a list of limit value
 * options, and whether the limit may be changed.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The numbers default to 0.0 and changeAllowed defaults to false when their keys are missing,
 * while spendingLimitValueList stays null rather than empty.
 */
data class TreThresholdStatusDetail(
        @Expose
        @SerializedName("spendingAmount")
        val spendingAmount: Double = 0.toDouble(),
        @Expose
        @SerializedName("spendingLimit")
        val spendingLimit: Double = 0.toDouble(),
        @Expose
        @SerializedName("spendingLimitValue")
        val spendingLimitValueList: List<SpendingLimitValueItem>? = null,
        @Expose
        @SerializedName("changeAllowed")
        val changeAllowed: Boolean = false
)
