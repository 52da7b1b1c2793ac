/*
 * Holds the date range, line and paging values that Gson writes as the request for a movements
 * query. Callers set the mutable properties after construction. page and paymentType are fixed by
 * the constructor, with page defaulting to 1. equals, hashCode and toString all leave out limit.
 */
package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GdpMovementsInput(
    @Expose
    @SerializedName("contractId")
    var contractId: String = "",
    @Expose
    @SerializedName("endDate")
    var endDate: String = "",
    @Expose
    @SerializedName("lineId")
    var lineId: String = "",
    @Expose
    @SerializedName("page")
    private val page:Int = 1,
    @Expose
    @SerializedName("paginationOffset")
    var paginationOffset: String = "",
    @Expose
    @SerializedName("startDate")
    var startDate: String = "",
    @Expose
    @SerializedName("customerId")
    var customerId: String? = null,
    @Expose
    @SerializedName("paymentType")
    private val paymentType:String? = null) {
        /** Most movements to return in one answer (the movements list asks for 999). */
        @Expose
        @SerializedName("limit")
        var limit: String? = null

        /**
         * Compares the eight constructor properties only, so two inputs that differ just in limit
         * are equal. hashCode skips limit as well, which keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GdpMovementsInput) return false
            if (contractId != other.contractId) return false
            if (endDate != other.endDate) return false
            if (lineId != other.lineId) return false
            if (page != other.page) return false
            if (paginationOffset != other.paginationOffset) return false
            if (startDate != other.startDate) return false
            if (customerId != other.customerId) return false
            if (paymentType != other.paymentType) return false
            return true
        }
        override fun hashCode(): Int {
            var result = contractId.hashCode()
            result = 31 * result + endDate.hashCode()
            result = 31 * result + lineId.hashCode()
            // page is an Int, so it is added as is. For example, page 2 adds 2 to 31 times the
            // running result.
            result = 31 * result + page
            result = 31 * result + paginationOffset.hashCode()
            result = 31 * result + startDate.hashCode()
            result = 31 * result + (customerId?.hashCode() ?: 0)
            result = 31 * result + (paymentType?.hashCode() ?: 0)
            return result
        }
        override fun toString(): String {
            return "GDPMovementsInput(contractId=$contractId, endDate=$endDate, lineId=$lineId, page=$page, paginationOffset=$paginationOffset, startDate=$startDate, customerId=$customerId, paymentType=$paymentType)"
        }
}
