/*
 * Holds one payment or cost record as mapped from JSON, tying a contract, customer, bill and line
 * to a described amount and its competence periods.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountPayment(
    @Expose
    @SerializedName("contractId")
    private val contractId: String,
    @Expose
    @SerializedName("customerId")
    private val customerId: String,
    @Expose
    @SerializedName("billNumber")
    private val billNumber: String,
    @Expose
    @SerializedName("lineId")
    private val lineId: String,
    @Expose
    @SerializedName("costDescription")
    private val costDescription: String,
    @Expose
    @SerializedName("amount")
    private val amount: Double,
    @Expose
    @SerializedName("startCompetence")
    private val startCompetence: String,
    @Expose
    @SerializedName("endCompetence")
    private val endCompetence: String,
    @Expose
    @SerializedName("startCompetenceCost")
    private val startCompetenceCost: String,
    @Expose
    @SerializedName("endCompetenceCost")
    private val endCompetenceCost: String
)
