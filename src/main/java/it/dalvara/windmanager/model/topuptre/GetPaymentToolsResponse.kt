/*
 * Extends BaseTreModelResponse with a string count and a list of PaymentToolsResponse read by
 * Gson.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class GetPaymentToolsResponse : BaseTreModelResponse() {
    /**
     * Uses the lowercase count key, unlike the capitalised Count in the table responses.
     */
    @Expose @SerializedName("count")
    private lateinit var count: String
    @Expose @SerializedName("paymentTools")
    private lateinit var paymentTools: List<PaymentToolsResponse>
}
