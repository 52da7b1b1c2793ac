/*
 * Gson model of a change-order check result: a name and code, an optional ApiError, two
 * ChangeOrderOutOrder lists read from the "outorders" and "required" keys, terms text, an auto
 * top-up flag and an OfferDetail.
 */
package app.changeorder

import app.customer.ApiError
import app.offer.OfferDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must pass every argument, and apiError is the only
 * nullable field.
 */
data class ChangeOrderCheckResponse(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("error")
    @Expose
    val apiError: ApiError?,
    @SerializedName("code")
    @Expose
    val code: String,
    @SerializedName("outorders")
    @Expose
    val outOrders: List<ChangeOrderOutOrder>,
    @SerializedName("required")
    @Expose
    val requireds: List<ChangeOrderOutOrder>,
    @SerializedName("terms")
    @Expose
    val terms: String,
    @SerializedName("termsHeader")
    @Expose
    val termsHeader: String,
    @SerializedName("showAutotopup")
    @Expose
    val showAutoTopUp: Boolean,
    @SerializedName("offer")
    @Expose
    val offer: OfferDetail,
)
