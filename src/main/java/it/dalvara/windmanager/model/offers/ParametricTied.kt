/*
 * Serializable holder of seven strings, each mapped to its own JSON key and defaulting to empty.
 * Because the class is Serializable, any field type added later must be serializable too.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParametricTied(
    @Expose
    @SerializedName("COSTO_ANTICIP_CB")
    var costoAnticipCb: String = "",
    @Expose
    @SerializedName("costoAnticipGa")
    var costoAnticipGa: String = "",
    @Expose
    @SerializedName("COSTO_PIENO_CB")
    var costoPienoCb: String = "",
    @Expose
    @SerializedName("COSTO_PIENO_GA")
    var costoPienoGa: String = "",
    @Expose
    @SerializedName("POSTIC_RATEO")
    var posticRateo: String = "",
    @Expose
    @SerializedName("VINCOLO_CB")
    var vincoloCb: String = "",
    @Expose
    @SerializedName("VINCOLO_GA")
    var vincoloGa: String = ""
) : Serializable
