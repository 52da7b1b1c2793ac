/*
 * A single CategoryDetail entry parsed by Gson, mapping the JSON key phoneNumber onto lineId and
 * reading cost as a Double.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a no-argument constructor exists, so absent keys keep ""
 * or 0.0. All the fields are private, so outside code sees them only through toString, equals and
 * hashCode.
 */
data class CategoryDetail (
    @Expose
    @SerializedName("date")
    private val date: String = "",
    @Expose
    @SerializedName("volume")
    private val volume: String = "",
    @Expose
    @SerializedName("cost")
    private val cost: Double = 0.0,
    @Expose
    @SerializedName("phoneNumber")
    private val lineId: String = "",
    @Expose
    @SerializedName("label")
    private val label: String = "",
    @Expose
    @SerializedName("time")
    private val time: String = "",
    @Expose
    @SerializedName("operator")
    private val operator: String = ""
)
