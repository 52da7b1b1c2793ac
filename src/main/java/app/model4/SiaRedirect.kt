/*
 * Holds the parameters for a redirect to an external payment page, read by Gson as part of
 * SubmissionPSD2Response. It implements Serializable so the whole object can pass through Java
 * serialization. Every value, amount and expdate included, is kept as a string, so any numeric or
 * date handling is left to whoever reads it.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All nineteen fields default to an empty string, which Gson keeps when a key is missing. The JSON
 * keys are lowercase and differ from the camelCase properties, for example orderid maps to
 * orderId.
 */
data class SiaRedirect(

    @Expose @SerializedName("amount")
    var amount: String? = "",

    @Expose @SerializedName("orderid")
    var orderId: String? = "",

    @Expose @SerializedName("currency")
    var currency: String? = "",

    @Expose @SerializedName("shopid")
    var shopId: String? = "",

    @Expose @SerializedName("urlback")
    var urlBack: String? = "",

    @Expose @SerializedName("urldone")
    var urlDone: String? = "",

    @Expose @SerializedName("urlms")
    var urlMs: String? = "",

    @Expose @SerializedName("urlmsheader")
    var urlMsHeader: String? = "",

    @Expose @SerializedName("accountingmode")
    var accountingMode: String? = "",

    @Expose @SerializedName("authormode")
    var authorMode: String? = "",

    @Expose @SerializedName("mac")
    var mac: String? = "",

    @Expose @SerializedName("options")
    var options: String? = "",

    @Expose @SerializedName("email")
    var email: String? = "",

    @Expose @SerializedName("token")
    var token: String? = "",

    @Expose @SerializedName("trecurr")
    var trecurr: String? = "",

    @Expose @SerializedName("expdate")
    var expdate: String? = "",

    @Expose @SerializedName("network")
    var network: String? = "",

    @Expose @SerializedName("crecurr")
    var crecurr: String? = "",

    @Expose @SerializedName("lang")
    var lang: String? = ""

) : Serializable
