/*
 * Gson maps six strings from JSON, including nextTopUp, status and frequency, and this class keeps
 * them as raw text without parsing any date or enum.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrePeriodicTopup(
    @Expose
    @SerializedName("id")
    private var id: String,

    @Expose
    @SerializedName("Amount")
    private var amount: String,

    @Expose
    @SerializedName("MSISDN")
    private var msisdn: String,

    @Expose
    @SerializedName("nextTopUp")
    private var nextTopUp: String,

    @Expose
    @SerializedName("status")
    private var status: String,

    @Expose
    @SerializedName("frequency")
    private var frequency: String
) {
    /**
     * Lists all six fields under their property names, replacing the data class default.
     */
    override fun toString(): String {
        return "TrePeriodicTopup(id=$id, amount=$amount, msisdn=$msisdn, nextTopUp=$nextTopUp, status=$status, frequency=$frequency)"
    }
}
