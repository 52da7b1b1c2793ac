/*
 * Gson model for a single traffic event in which cost is the only numeric value, and Serializable
 * lets instances be passed through Java serialization.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The totalEvent and totalPages counters sit on every item as strings, so callers must parse them
 * before using them as numbers for paging.
 */
data class LineTrafficGDPItem(
    @SerializedName("type")
    @Expose
    val type: String = "",
    @SerializedName("duration")
    @Expose
    val duration: String = "",
    @SerializedName("eventDate")
    @Expose
    val eventDate: String = "",
    @SerializedName("calledNumber")
    @Expose
    val calledNumber: String = "",
    @SerializedName("cost")
    @Expose
    val cost: Double = 0.0,
    @SerializedName("operator")
    @Expose
    val operator: String = "",
    @SerializedName("totalEvent")
    @Expose
    val totalEvent: String = "",
    @SerializedName("totalPages")
    @Expose
    val totalPages: String = ""
) : Serializable
