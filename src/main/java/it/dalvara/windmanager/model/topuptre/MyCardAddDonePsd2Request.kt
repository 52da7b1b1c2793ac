/*
 * Holds the request data for a card-add completion call as twenty nullable strings, each bound by
 * Gson to an upper-case JSON key through @SerializedName. The class has no behaviour of its own:
 * callers fill it through the constructor and hand it to Gson. Because every field is private, a
 * value cannot be read back by name once the object is built.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each argument may be null. Gson leaves null fields out of its output unless serializeNulls is
 * enabled, so a missing value drops its key rather than sending an empty one.
 */
data class MyCardAddDonePsd2Request (

    @Expose
    @SerializedName("TRANSACTIONTYPE")
        private var transactionType: String?,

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
    @SerializedName("NETWORK")
    private var network: String?,

    @Expose
    @SerializedName("CURRENCY")
    private var currency: String?,

    @Expose
    @SerializedName("AUTHNUMBER")
    private var authNumber: String?,

    @Expose
    @SerializedName("AUTHCODE")
    private var authCode: String?,

    @Expose
    @SerializedName("TRANSACTIONID")
    private var transactionId: String?,

    @Expose
    @SerializedName("MAC")
    private var mac: String?,

    @Expose
    @SerializedName("RESULT")
    private var result: String?,

    @Expose
    @SerializedName("PANALIASREV")
    private var panAliasRev: String?,

    @Expose
    @SerializedName("PANALIAS")
    private var panAlias: String?,

    @Expose
    @SerializedName("PANALIASEXPDATE")
    private var panAliasExpDate: String?,

    @Expose
    @SerializedName("PANALIASTAIL")
    private var panAliasTail: String?,

    @Expose
    @SerializedName("TRECURR")
    private var treCurr: String?,

    @Expose
    @SerializedName("CRECURR")
    private var creCurr: String?,

    @Expose
    @SerializedName("HASHPAN")
    private var hashPan: String?


    ) {
    // The empty companion lets extension functions be declared on
    // MyCardAddDonePsd2Request.Companion.
    companion object
}
