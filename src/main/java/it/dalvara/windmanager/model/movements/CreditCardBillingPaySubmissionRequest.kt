/*
 * Holds a credit card bill payment for Gson to write as JSON under the keys in @SerializedName.
 * useCardAlias and creditCard lack @Expose, so a Gson set to skip unexposed fields leaves them
 * out.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.topup.CreditCard

/**
 * Default Gson skips nulls, so unset card fields are left out of the JSON, while channel goes as
 * MOBILE and both flags go as false unless given.
 */
data class CreditCardBillingPaySubmissionRequest (
    var useCardAlias: Boolean = false,
    var creditCard: CreditCard? = null,

    @Expose
    @SerializedName(value = "msisdn")
    private var msisdn: String? = null,
    @Expose
    @SerializedName(value = "line_stack")
    private var lineStack: String? = null,
    @Expose
    @SerializedName(value = "mymsisdn")
    private var myPhoneNumber: Boolean = false,
    @Expose
    @SerializedName(value = "remember")
    private var rememberThisCard: Boolean = false,

    @Expose
    @SerializedName(value = "pan")
    private var pan: String? = null,

    @Expose
    @SerializedName(value = "cvv2")
    private var cvv: String? = null,

    @Expose
    @SerializedName(value = "holder")
    private var holderName: String? = null,

    @Expose
    @SerializedName(value = "card_stack")
    private var cardStack: String? = null,

    @Expose
    @SerializedName(value = "month")
    private var expirationMonth: String? = null,

    @Expose
    @SerializedName(value = "year")
    private var expirationYear: String? = null,

    @Expose
    @SerializedName("channel")
    private var channel: String = "MOBILE",

    @Expose
    @SerializedName("alias")
    private var cardAlias: String? = null,

    @Expose
    @SerializedName("numero_fattura")
    private var billCode: String? = null
)
