/*
 * Flat Gson model whose 30 values are all strings, including flags and error markers. Each value
 * is written under the JSON key given in its annotation. Thirteen values must always be passed:
 * migrated, loginCredential, tied, sme, customerType, currentLineCdfShared,
 * lineeWithCdfFarcDetails and the six error fields. The other seventeen default to null, and
 * Gson's default settings leave those keys out when they are unset.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionTrackingModel(
    @Expose
    @SerializedName("migrated")
    private var migrated: String,
    @Expose
    @SerializedName("loginCredential")
    private var loginCredential: String,
    @Expose
    @SerializedName("tied")
    private var tied: String,
    @Expose
    @SerializedName("sme")
    private var sme: String,
    @Expose
    @SerializedName("customerType")
    private var customerType: String,
    @Expose
    @SerializedName("currentCdfStatus")
    private var currentCdfStatus: String? = null,
    @Expose
    @SerializedName("otherCdfStatus")
    private var otherCdfStatus: String? = null,
    @Expose
    @SerializedName("currentMdpStatus")
    private var currentMdpStatus: String? = null,
    @Expose
    @SerializedName("otherMdpStatus")
    private var otherMdpStatus: String? = null,
    @Expose
    @SerializedName("currentLineCdfShared")
    private var currentLineCdfShared: String,
    @Expose
    @SerializedName("lineeWithCdfFarcDetails")
    private var lineeWithCdfFarcDetails: String,
    @Expose
    @SerializedName("billsError")
    private var billsError: String,
    @Expose
    @SerializedName("billsEventError")
    private var billsEventError: String,
    @Expose
    @SerializedName("mdpError")
    private var mdpError: String,
    @Expose
    @SerializedName("mdpHistoryError")
    private var mdpHistoryError: String,
    @Expose
    @SerializedName("smartphoneError")
    private var smartphoneError: String,
    @Expose
    @SerializedName("debitsError")
    private var debitsError: String,
    @Expose
    @SerializedName("filter")
    private var filter: String? = null,
    @Expose
    @SerializedName("codiceOrdine")
    private var codiceOrdine: String? = null,
    @Expose
    @SerializedName("statusSubmit")
    private var statusSubmit: String? = null,
    @Expose
    @SerializedName("statusWebView")
    private var statusWebView: String? = null,
    @Expose
    @SerializedName("CRO")
    private var CRO: String? = null,
    @Expose
    @SerializedName("VCY")
    private var VCY: String? = null,
    @Expose
    @SerializedName("proofPickerValue")
    private var proofPickerValue: String? = null,
    @Expose
    @SerializedName("statusInitService")
    private var statusInitService: String? = null,
    @Expose
    @SerializedName("statusVerifyService")
    private var statusVerifyService: String? = null,
    @Expose
    @SerializedName("statusSubmitService")
    private var statusSubmitService: String? = null,
    @Expose
    @SerializedName("mdpPickerValue")
    private var mdpPickerValue: String? = null,
    @Expose
    @SerializedName("msisdnDetails")
    private var msisdnDetails: String? = null,
    @Expose
    @SerializedName("lineSuspensionReason")
    private var lineSuspensionReason: String? = null
)
