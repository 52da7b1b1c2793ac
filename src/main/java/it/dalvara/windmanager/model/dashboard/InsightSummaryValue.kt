/*
 * Holds one traffic counter read by Gson, with each @Expose field bound to its JSON key (type,
 * total, available or unlimited). Every parameter has a default, so the class gets a no-argument
 * constructor, and a key missing from the JSON leaves null, zero or false.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.UnitOfMeasure
import it.dalvara.windmanager.model.movements.TrafficType
import java.io.Serializable

/**
 * Open so it can be subclassed. Only total and available are var, so they can change after
 * parsing.
 */
open class InsightSummaryValue (
    @Expose
    @SerializedName(value = "type")
    val typeValue: TrafficType? = null,

    @Expose
    @SerializedName(value = "total")
    var total: Long = 0L,

    @Expose
    @SerializedName(value = "available")
    var available: Long = 0L,

    @Expose
    @SerializedName(value = "unlimited")
    val unlimited: Boolean = false,

    // Accepted for source compatibility; not stored
    smsAbuser: Boolean? = false,
    dataAbuser: Boolean? = false,
    unitOfMeasure: UnitOfMeasure? = null,
    typeSubTypology: String? = null
) : Serializable {
    /**
     * Empty, so it holds nothing; it only gives companion extensions a target callable as
     * InsightSummaryValue.name().
     */
    companion object
}
