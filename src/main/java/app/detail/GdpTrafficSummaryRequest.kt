package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.PaymentType

/**
 * Body of the traffic summary detail request (ob/v1/gdp/traffic/summary), filled field by field by BillingRepository
 * through the setter names of the minified build; the JSON names are the gateway's (as version A's LineTrafficGdpInput):
 * productType is the start date, serviceType the end date, movementType the traffic type, limit the page, startDate the
 * page size and type the billed-only flag.
 */
class GdpTrafficSummaryRequest {
    @Expose @SerializedName("contractId") var contractId: String? = null
    @Expose @SerializedName("lineId") var lineId: String? = null
    @Expose @SerializedName("paymentType") var paymentType: PaymentType? = null
    @Expose @SerializedName("startDate") var productType: String? = null
    @Expose @SerializedName("endDate") var serviceType: String? = null
    @Expose @SerializedName("insightType") var movementType: String? = null
    @Expose @SerializedName("page") var limit: Int = 0
    @Expose @SerializedName("pageOffset") var startDate: String? = null
    @Expose @SerializedName("billedOnly") var type: Boolean? = null
}
