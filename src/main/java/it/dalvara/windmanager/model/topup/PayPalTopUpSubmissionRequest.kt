/*
 * Holds the body of a PayPal top-up submission, which Gson writes to JSON under the key given by
 * each @SerializedName, so amountCode goes out as pricevalue.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The var fields, such as msisdn, agreement, lineStack, amountCode and the two flags, can be set
 * after construction, while the vals keep their defaults unless passed in; with Gson's default
 * settings a null lineId is left out of the JSON.
 */
data class PayPalTopUpSubmissionRequest(
        @SerializedName("msisdn")
        @Expose
        var msisdn: String = "",
        @SerializedName("agreement")
        @Expose
        var agreement: String = "",
        @SerializedName("cancelUrl")
        @Expose
        val cancelUrl: String = "http://localhost/cancelUrl",
        @SerializedName("returnUrl")
        @Expose
        val returnUrl: String = "http://localhost/testReturn",
        @SerializedName("channel")
        @Expose
        val channel: String = "MOBILE",
        @SerializedName("line_stack")
        @Expose
        var lineStack: String = "",
        @SerializedName("mymsisdn")
        @Expose
        var myPhoneNumber: Boolean = false,
        @SerializedName("pricevalue")
        @Expose
        var amountCode: Int = 0,
        @SerializedName("remember")
        @Expose
        var rememberThisAccount: Boolean = false,
        @SerializedName("simActivationDate")
        @Expose
        val simActivationDate: String = "",
        @SerializedName("lineId")
        @Expose
        var lineId: String? = null
)
