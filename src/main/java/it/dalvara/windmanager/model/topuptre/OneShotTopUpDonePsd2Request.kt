package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneShotTopUpDonePsd2Request (

    @Expose
    @SerializedName("MobileOS")
    var mobileOs: String?,

    @Expose
    @SerializedName("TRANSACTIONTYPE")
    var transactionType: String?,

    @Expose
    @SerializedName("AUTHORMODE")
    private var authorMode: String?,

    @Expose
    @SerializedName("ACCOUNTINGMODE")
    private var accountingMode: String?,

    @Expose
    @SerializedName("SHOPID")
    private var shopId: String?,

    @Expose
    @SerializedName("AMOUNT")
    private var amount: String?,

    @Expose
    @SerializedName("ORDERID")
    private var orderId: String?,

    @Expose
    @SerializedName("PANTAIL")
    private var panTail: String?,

    @Expose
    @SerializedName("PANEXPIRYDATE")
    private var panExpiryDate: String?,

    @Expose
    @SerializedName("NETWORK")
    private var network: String?,

    @Expose
    @SerializedName("CURRENCY")
    private var currency: String?,

    @Expose
    @SerializedName("AUTHNUMBER")
    private var authNumber: String?,

    @Expose
    @SerializedName("TRANSACTIONID")
    private var transactionId: String?,

    @Expose
    @SerializedName("MAC")
    private var mac: String?,

    @Expose
    @SerializedName("TRECURR")
    private var treCurr: String?,

    @Expose
    @SerializedName("CRECURR")
    private var creCurr: String?,

    @Expose
    @SerializedName("RESULT")
    private var result: String?
) {
    /**
     * The empty companion exists only so that extension functions can be attached to it.
     */
    companion object
}
