/*
 * Builds the JSON body that starts a PayPal bill payment for a line. Properties left unset keep
 * their defaults, for example channel MOBILE and fixed cancel and return URLs.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * billCode is sent as numero_fattura, myPhoneNumber as mymsisdn and rememberThisAccount as
 * remember.
 */
data class PayPalBillingPaySubmissionRequest(

    @Expose
    @SerializedName("msisdn")
    val msisdn: String = "",

    @Expose
    @SerializedName("agreement")
    val agreement: String = "",

    @Expose
    @SerializedName("cancelUrl")
    val cancelUrl: String = "http://localhost/cancelUrl",

    @Expose
    @SerializedName("returnUrl")
    val returnUrl: String = "http://localhost/testReturn",

    @Expose
    @SerializedName("channel")
    val channel: String = "MOBILE",

    @Expose
    @SerializedName("line_stack")
    val lineStack: String = "",

    @Expose
    @SerializedName("mymsisdn")
    val myPhoneNumber: Boolean = false,

    @Expose
    @SerializedName("remember")
    val rememberThisAccount: Boolean = false,

    @Expose
    @SerializedName("numero_fattura")
    val billCode: String = "",

    @Expose
    @SerializedName("flagFarc")
    val flagFarc: Boolean = false,

    @Expose
    @SerializedName("cdf")
    val cdf: String? = null
) {
    /**
     * The empty companion gives a receiver for extension functions on this type.
     */
    companion object
}
