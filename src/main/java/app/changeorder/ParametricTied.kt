/*
 * Carries cost, instalment and commitment parameters exactly as JSON strings, without parsing, so
 * callers convert amounts themselves and treat an empty string as a missing key. Serializable lets
 * instances travel through Java serialization.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys are upper snake case, except costoAnticipGa, whose serialized name matches the
 * property name.
 */
data class ParametricTied(
        @SerializedName("COSTO_ANTICIP_CB") @Expose
        val costoAnticipCb : String = "",
        @SerializedName("costoAnticipGa") @Expose
        val costoAnticipGa : String = "",
        @SerializedName("COSTO_PIENO_CB") @Expose
        val costoPienoCb : String = "",
        @SerializedName("COSTO_PIENO_GA") @Expose
        val costoPienoGa : String = "",
        @SerializedName("POSTIC_RATEO") @Expose
        val posticRateo : String = "",
        @SerializedName("VINCOLO_CB") @Expose
        val vincoloCb : String = "",
        @SerializedName("VINCOLO_GA") @Expose
        val vincoloGa : String = "",
        @SerializedName("COSTO_ANTICIP_CB_BUY") @Expose
        val costoAnticipCbBuy : String = "",
        @SerializedName("COSTO_PIENO_CB_BUY") @Expose
        val costoPienoCbBuy : String = "",
        @SerializedName("COSTO_RESIDUO") @Expose
        val costoResiduo : String = "",
        @SerializedName("RATA_MENSILE") @Expose
        val rataMensile : String = ""
): Serializable
