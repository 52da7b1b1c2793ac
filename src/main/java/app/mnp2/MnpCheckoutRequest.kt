/*
 * Checkout request body for Gson; each private property is written under its @SerializedName key,
 * and only signatureRequestId lacks a default, so callers must always pass it.
 */
package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nullable strings default to an empty string: with Gson's default settings a null drops the key,
 * while the default sends it empty. flagPreval is sent true unless set.
 */
data class MnpCheckoutRequest(

    @SerializedName("productOffering")
    @Expose
    private var productOffering: String = "",

    @SerializedName("targetOffer")
    @Expose
    private var targetOffer: String = "",

    @SerializedName("iccId")
    @Expose
    private var iccId: String = "",

    @SerializedName("donorMsisdn")
    @Expose
    private var donorMsisdn: String? = "",

    @SerializedName("donorOperator")
    @Expose
    private var donorOperator: String? = "",

    @SerializedName("contractId")
    @Expose
    private var contractId: String? = "",

    @SerializedName("fiscalCode")
    @Expose
    private var fiscalCode: String? = "",

    @SerializedName("lostOrStolen")
    @Expose
    private var lostOrStolen: Boolean = false,

    @SerializedName("eSim")
    @Expose
    private var eSim: Boolean = false,

    @SerializedName("signatureRequestId")
    @Expose
    private var signatureRequestId: String?,

    @SerializedName("flagPreval")
    @Expose
    private val flagPreval: Boolean = true
)
