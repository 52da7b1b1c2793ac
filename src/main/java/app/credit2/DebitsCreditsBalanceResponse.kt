/*
 * Gson maps a balance JSON object onto this class: three amounts kept as strings plus a nullable
 * list of debt entries.
 */
package app.credit2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DebitsCreditsBalanceResponse(
    @SerializedName("credit")
    @Expose
    private val credit: String = "0.0",

    @SerializedName("creditPrepaid")
    @Expose
    private val creditPrepaid: String = "0.0",

    @SerializedName("creditBonus")
    @Expose
    private val creditBonus: String = "0.0",

    @SerializedName("debt")
    @Expose
    val debt: List<Debt>? = arrayListOf()
    )
