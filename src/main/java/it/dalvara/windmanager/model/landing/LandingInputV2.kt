/*
 * Second landing request shape, which adds chatbot, commercialNews and cdf to LandingInput's
 * fields. Here imageDim holds DeviceInformation instead of ImageDimension.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.PaymentType

/**
 * Every field has a default, so callers can name only the fields that differ. As in LandingInput,
 * counters is nullable despite its empty-list default.
 */
data class LandingInputV2 (
    @SerializedName("lineId")
    @Expose
    val lineId: String = "",

    @SerializedName("enrichment")
    @Expose
    val enrichment: Boolean = false,

    @SerializedName("sme")
    @Expose
    val sme: Boolean = false,

    @SerializedName("imageDim")
    @Expose
    val imageDim: DeviceInformation = DeviceInformation(),

    @SerializedName("paymentType")
    @Expose
    val paymentType: PaymentType = PaymentType.NONE,

    @SerializedName("counters")
    @Expose
    val counters: List<LandingCounter>? = emptyList(),

    @SerializedName("contractId")
    @Expose
    val contractId: String = "",

    @SerializedName("chatbot")
    @Expose
    val chatbot: Boolean = false,

    @SerializedName("commercialNews")
    @Expose
    val commercialNews: CommercialNews = CommercialNews(),

    @SerializedName("cdf")
    @Expose
    val cdf: String = ""
)
