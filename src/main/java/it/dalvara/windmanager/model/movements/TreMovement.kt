/*
 * Models one movement entry parsed through Gson, with eleven mapped JSON keys and four extra
 * credit and debit strings that exist only in memory.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreMovement(
    @SerializedName("date")
    @Expose
    var date: String = "",
    @SerializedName("hour")
    @Expose
    var hour: String = "",
    @SerializedName("amount")
    @Expose
    var amount: String = "",
    @SerializedName("description")
    @Expose
    var description: String = "",
    @SerializedName("typology")
    @Expose
    var typology: String = "",
    @SerializedName("id")
    @Expose
    var id: String = "",
    @SerializedName("msisdn")
    @Expose
    var msisdn: String = "",
    @SerializedName("duration")
    @Expose
    var duration: String = "",
    @SerializedName("volume")
    @Expose
    var volume: String = "",
    @SerializedName("inbound")
    @Expose
    var inbound: Boolean? = null,
    @SerializedName("typologyDescription")
    @Expose
    var typologyDescription: String? = "",

    @Transient
    var initialCredit: String = "",
    @Transient
    var finalCredit: String = "",

    @Transient
    var credit: String = "",
    @Transient
    var debit: String = ""
)
