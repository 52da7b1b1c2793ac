/*
 * Describes one offer quantity: type, unit, nominal amount, unlimited flag and group. The class is
 * Serializable. unlimited is a nullable Boolean, so an explicit JSON null yields null rather than
 * false.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InsightOffer(
    @SerializedName("type") @Expose val type: String = "",
    @SerializedName("unitOfMeasure") @Expose private val unitOfMeasure: String = "",
    @SerializedName("nominal") @Expose val nominal: Double = 0.0,
    @SerializedName("unlimited") @Expose val unlimited: Boolean? = false,
    @SerializedName("group") @Expose val group: String = ""
) : Serializable
