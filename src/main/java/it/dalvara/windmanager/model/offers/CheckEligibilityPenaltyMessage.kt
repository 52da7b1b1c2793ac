/*
 * Wraps one penalty message string read from the message key, empty when absent.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckEligibilityPenaltyMessage(
    @SerializedName("message") @Expose private val message: String = ""
)
