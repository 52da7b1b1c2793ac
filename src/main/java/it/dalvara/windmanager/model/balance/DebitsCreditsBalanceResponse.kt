/*
 * Gson model of a balance reply, holding credit, prepaid and bonus amounts as decimal strings plus
 * a nullable debt list, with keys absent from the JSON keeping their defaults.
 */
package it.dalvara.windmanager.model.balance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DebitsCreditsBalanceResponse(
    @SerializedName("credit")
    @Expose
    val credit: String = "0.0",
    @SerializedName("creditPrepaid")
    @Expose
    val creditPrepaid: String = "0.0",
    @SerializedName("creditBonus")
    @Expose
    val creditBonus: String = "0.0",
    @SerializedName("debt")
    @Expose
    val debt: MutableList<Debt>? = mutableListOf(),
)
