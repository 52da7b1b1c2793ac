/*
 * Wraps the traffic list of BillInfo lines parsed from a response, with equals and hashCode
 * handing off to the list.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models in this package listing, traffic is a public var, so callers can read
 * and replace the list directly.
 */
class BillInfoResponse(
    @Expose
    @SerializedName("traffic")
    var traffic: List<BillInfo> = ArrayList()
) {
    override fun toString(): String {
        return "BillInfoResponse(traffic=$traffic)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillInfoResponse) return false

        if (traffic != other.traffic) return false

        return true
    }

    // The field may be left null by Gson, so the hash is null-safe
    override fun hashCode(): Int {
        return traffic?.hashCode() ?: 0
    }
}
