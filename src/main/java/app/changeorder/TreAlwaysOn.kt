/*
 * Holds auto-refill settings: two maps from string keys to amounts, a payment method and two
 * default values kept as strings.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Maps default to null while strings default to empty, so callers check them differently; Java
 * serialization also writes whatever Map instances are held.
 */
data class TreAlwaysOn(
    @SerializedName("cutAutoRefillAmountMap") @Expose val cutAutoRefillAmountMap: Map<String, Double>? = null,
    @SerializedName("cutAutomaxRefillAmountMap") @Expose val cutAutomaxRefillAmountMap: Map<String, Double>? = null,
    @SerializedName("autoRefillPaymentMethod") @Expose val autoRefillPaymentMethod: String? = "",
    @SerializedName("cutAutoRefillAmountDefaultValue") @Expose val cutAutoRefillAmountDefaultValue: String? = "",
    @SerializedName("cutAutomaxRefillAmountDefaultValue") @Expose val cutAutomaxRefillAmountDefaultValue: String? = ""
) : Serializable
