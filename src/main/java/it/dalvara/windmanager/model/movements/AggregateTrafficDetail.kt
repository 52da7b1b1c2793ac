/*
 * Models one aggregated traffic entry that Gson fills from JSON: a spend total, an order value, a
 * date range and a list of TrafficItemTre items. The properties are private, so outside this class
 * only Gson reflection reaches them. toString, equals and hashCode all cover the same five fields
 * in the same order.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key trafficItem is bound to trafficList by SerializedName, so renaming the Kotlin
 * property leaves parsing unchanged.
 */
class AggregateTrafficDetail(
    @Expose
    @SerializedName("totalAmountSpent")
    private var totalAmountSpent: String = "",

    @Expose
    @SerializedName("order")
    private var order: Double? = null,

    @Expose
    @SerializedName("dateTo")
    private var dateTo: String = "",

    @Expose
    @SerializedName("dateFrom")
    private var dateFrom: String = "",

    @Expose
    @SerializedName("trafficItem")
    private var trafficList: List<TrafficItemTre> = ArrayList()
) {
    override fun toString(): String {
        return "AggregateTrafficDetail(totalAmountSpent=$totalAmountSpent, order=$order, dateTo=$dateTo, dateFrom=$dateFrom, trafficList=$trafficList)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregateTrafficDetail) return false

        if (totalAmountSpent != other.totalAmountSpent) return false
        if (order != other.order) return false
        if (dateTo != other.dateTo) return false
        if (dateFrom != other.dateFrom) return false
        // List comparison goes element by element and depends on order, so this result depends on
        // TrafficItemTre's own equals.
        if (trafficList != other.trafficList) return false

        return true
    }

    // Fields may be left null by Gson, so each hash is null-safe
    override fun hashCode(): Int {
        var result = totalAmountSpent?.hashCode() ?: 0
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (dateTo?.hashCode() ?: 0)
        result = 31 * result + (dateFrom?.hashCode() ?: 0)
        result = 31 * result + (trafficList?.hashCode() ?: 0)
        return result
    }
}
