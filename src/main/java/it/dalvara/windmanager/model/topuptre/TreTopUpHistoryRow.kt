/*
 * Represents one row of the list that TopupHistoryResponse fills from "storicoList". It has seven
 * strings, and "Status" is the only capitalized key among otherwise lower-case ones.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreTopUpHistoryRow(
    @Expose
    @SerializedName("date")
    private var date: String,

    @Expose
    @SerializedName("amount")
    private var amount: String,

    @Expose
    @SerializedName("description")
    private var description: String,

    @Expose
    @SerializedName("typology")
    private var typology: String,

    @Expose
    @SerializedName("Status")
    private var status: String,

    @Expose
    @SerializedName("msisdn")
    private var msisdn: String,

    @Expose
    @SerializedName("id")
    private var id: String
) {
    /**
     * Prints every field, with status under a lower-case name although its JSON key is "Status".
     */
    override fun toString(): String {
        return "TreTopUpHistoryRow(date=$date, amount=$amount, description=$description, typology=$typology, status=$status, msisdn=$msisdn, id=$id)"
    }
}
