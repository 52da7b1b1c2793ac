/*
 * Holds the parameters of a payment redirect as received in JSON, with each field bound by
 * @SerializedName to a lowercase key such as orderid, urlmsheader or crecurr. Implementing
 * Serializable lets the whole parameter set pass through Java serialization, for example between
 * components, without re-parsing the JSON.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, so a key
 * missing from the JSON stays an empty string while an explicit JSON null becomes null. The fields
 * are private with no getters, so other code reaches the values through Gson, copy, equals or the
 * generated toString.
 */
data class SiaRedirect(
        @Expose
        @SerializedName("amount")
        private val amount: String? = "",
        @Expose
        @SerializedName("orderid")
        private val orderId: String? = "",
        @Expose
        @SerializedName("currency")
        private val currency: String? = "",
        @Expose
        @SerializedName("shopid")
        private val shopId: String? = "",
        @Expose
        @SerializedName("urlback")
        private val urlBack: String? = "",
        @Expose
        @SerializedName("urldone")
        private val urlDone: String? = "",
        @Expose
        @SerializedName("urlms")
        private val urlMs: String? = "",
        @Expose
        @SerializedName("urlmsheader")
        private val urlMsHeader: String? = "",
        @Expose
        @SerializedName("accountingmode")
        private val accountingMode: String? = "",
        @Expose
        @SerializedName("authormode")
        private val authorMode: String? = "",
        @Expose
        @SerializedName("mac")
        private val mac: String? = "",
        @Expose
        @SerializedName("options")
        private val options: String? = "",
        @Expose
        @SerializedName("email")
        private val email: String? = "",
        @Expose
        @SerializedName("token")
        private val token: String? = "",
        @Expose
        @SerializedName("trecurr")
        private val trecurr: String? = "",
        @Expose
        @SerializedName("expdate")
        private val expdate: String? = "",
        @Expose
        @SerializedName("network")
        private val network: String? = "",
        @Expose
        @SerializedName("crecurr")
        private val crecurr: String? = "",
        @Expose
        @SerializedName("lang")
        private val lang: String? = "") : Serializable
