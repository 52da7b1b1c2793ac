package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.PaymentType

/** Body of the traffic summary detail request (ob/v1/gdp/traffic/summary), filled field by field by BillingRepository. */
class GdpTrafficSummaryRequest {
    @Expose @SerializedName("contractId") var contractId: String? = null
    @Expose @SerializedName("lineId") var lineId: String? = null
    @Expose @SerializedName("paymentType") var paymentType: PaymentType? = null
    @Expose @SerializedName("productType") var productType: String? = null
    @Expose @SerializedName("serviceType") var serviceType: String? = null
    @Expose @SerializedName("movementType") var movementType: String? = null
    @Expose @SerializedName("limit") var limit: Int = 0
    @Expose @SerializedName("startDate") var startDate: String? = null
    @Expose @SerializedName("type") var type: Boolean? = null
}
