/*
 * Request body for the landing call, carrying line and contract ids, feature flags, the image
 * profile, the payment type and the stored counters to report.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.PaymentType

/**
 * counters defaults to an empty list but is nullable, so code reading it must still handle null.
 */
data class LandingInput(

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
    val imageDim: ImageDimension = ImageDimension(),

    @SerializedName("paymentType")
    @Expose
    val paymentType: PaymentType = PaymentType.NONE,

    @SerializedName("counters")
    @Expose
    val counters: List<LandingCounter>? = emptyList(),

    @SerializedName("contractId")
    @Expose
    val contractId: String = ""

)
