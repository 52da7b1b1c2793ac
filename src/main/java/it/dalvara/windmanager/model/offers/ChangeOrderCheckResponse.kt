/*
 * Maps the JSON reply of a change order check: an optional error, a code and two
 * ChangeOrderOutOrder lists read from the keys outorders and required.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.dashboard.OfferDetail
import it.dalvara.windmanager.model.main.ApiError

/**
 * Only apiError, code and outOrders are public. No parameter has a default value, so the class has
 * no fallback for absent keys.
 */
data class ChangeOrderCheckResponse (
    @Expose @SerializedName("name") private val name: String,
    @Expose @SerializedName("error") val apiError: ApiError?,
    @Expose @SerializedName("code") val code: String,
    @Expose @SerializedName("outorders") val outOrders: List<ChangeOrderOutOrder>,
    @Expose @SerializedName("required") private val requireds: List<ChangeOrderOutOrder>,
    @Expose @SerializedName("terms") private val terms: String,
    @Expose @SerializedName("termsHeader") private val termsHeader: String,
    @Expose @SerializedName("showAutotopup") private val showAutoTopUp: Boolean,
    @Expose @SerializedName("offer") private val offer: OfferDetail
) {}
