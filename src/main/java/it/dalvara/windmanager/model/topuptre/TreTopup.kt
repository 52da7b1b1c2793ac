/*
 * Gson reads six strings from the keys "id", "Date", "MSISDN", "Amount", "PanTail" and "Status".
 * Because @SerializedName matches keys exactly, a lower-case "date" in the JSON would leave date
 * unset.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreTopup(
    @Expose
    @SerializedName("id")
    private var id: String,

    @Expose
    @SerializedName("Date")
    private var date: String,

    @Expose
    @SerializedName("MSISDN")
    private var msisdn: String,

    @Expose
    @SerializedName("Amount")
    private var amount: String,

    @Expose
    @SerializedName("PanTail")
    private var panTail: String,

    @Expose
    @SerializedName("Status")
    private var status: String
) {
    /**
     * Prints all six fields.
     */
    override fun toString(): String {
        return "TreTopup(id=$id, date=$date, msisdn=$msisdn, amount=$amount, panTail=$panTail, status=$status)"
    }
}
