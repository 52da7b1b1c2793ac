package app.protection

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the protection events request: the period (dd/MM/yyyy), the line and the kind of event. */
data class EventsRequest(
    @Expose @SerializedName("dateFrom") val dateFrom: String,
    @Expose @SerializedName("dateTo") val dateTo: String,
    @Expose @SerializedName("lineId") val lineId: String,
    @Expose @SerializedName("eventType") val eventType: String
)
