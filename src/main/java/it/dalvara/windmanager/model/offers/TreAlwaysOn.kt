/*
 * Carries refill settings as a Gson-mapped, Serializable model made of two String-to-Double maps
 * and three nullable strings.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The maps default to null and the strings to empty text, so callers must null-check the maps; map
 * amounts are numbers while the default-value fields are strings.
 */
data class TreAlwaysOn(
    @Expose
    @SerializedName("cutAutoRefillAmountMap")
    var cutAutoRefillAmountMap: Map<String, Double>? = null,
    @Expose
    @SerializedName("cutAutomaxRefillAmountMap")
    var cutAutomaxRefillAmountMap: Map<String, Double>? = null,
    @Expose
    @SerializedName("autoRefillPaymentMethod")
    var autoRefillPaymentMethod: String? = "",
    @Expose
    @SerializedName("cutAutoRefillAmountDefaultValue")
    var cutAutoRefillAmountDefaultValue: String? = "",
    @Expose
    @SerializedName("cutAutomaxRefillAmountDefaultValue")
    var cutAutomaxRefillAmountDefaultValue: String? = ""
) : Serializable
