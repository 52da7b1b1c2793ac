/*
 * Gson model for the credit totals, which are kept as strings, and for the movement list, which is
 * read from the JSON key addebitiRicaricheList into the field named response.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreMovementsWrapper(
        @Expose @SerializedName("initialCredit")  var initialCredit: String = "",
        @Expose @SerializedName("finalCredit")    var finalCredit: String = "",
        @Expose @SerializedName("credit")        var credit: String = "",
        @Expose @SerializedName("debit")         var debit: String = "",
        @Expose @SerializedName("addebitiRicaricheList") var response: List<TreMovement>? = null
)
