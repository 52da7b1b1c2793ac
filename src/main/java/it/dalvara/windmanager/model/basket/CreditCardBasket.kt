/*
 * A Gson-mapped set of credit-card details nested under "creditCard" in a payment-method request.
 * Every property is an immutable val defaulting to null. Callers set only the fields they have by
 * named arguments and change values with copy().
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor, and Gson can create an
 * instance with every field null. The expiry appears both as expiryMonth and expiryYear integers
 * and as the expirationDate string, and nothing keeps the two in step. The holder appears as
 * holderName, cardHolder and holder, beside the customerAsCreditCardHolder flag. Nothing chooses
 * between these, so the caller must fill whichever the receiving service reads. With Gson's
 * default settings unset fields are omitted, so a card built with only pan and cvv serialises to
 * just those two keys.
 */
data class CreditCardBasket(
        @Expose
        @SerializedName("alias")
        private val alias: String? = null,

        @Expose
        @SerializedName("cardPaymentType")
        private val cardPaymentType: String? = null,

        @Expose
        @SerializedName("cardType")
        private val cardType: String? = null,

        @Expose
        @SerializedName("cvv")
        private val cvv: String? = null,

        @Expose
        @SerializedName("expiryMonth")
        private val expiryMonth: Int? = null,

        @Expose
        @SerializedName("expiryYear")
        private val expiryYear: Int? = null,

        @Expose
        @SerializedName("expirationDate")
        private val expirationDate: String? = null,

        @Expose
        @SerializedName("gateway")
        private val gateway: String? = null,

        @Expose
        @SerializedName("holderName")
        private val holderName: String? = null,

        @Expose
        @SerializedName("issuerCountry")
        private val issuerCountry: String? = null,

        @Expose
        @SerializedName("pan")
        private val pan: String? = null,

        @Expose
        @SerializedName("tid")
        private val tid: String? = null,

        @Expose
        @SerializedName("network")
        private val network: String? = null,

        @Expose
        @SerializedName("cardHolder")
        private val cardHolder: String? = null,

        @Expose
        @SerializedName("holder")
        private val holder: String? = null,

        @Expose
        @SerializedName("encryptCC")
        private val encryptCC: String? = null,

        @Expose
        @SerializedName("authnumber")
        private val authnumber: String? = null,

        @Expose
        @SerializedName("verifyId")
        private val verifyId: String? = null,

        @Expose
        @SerializedName("ssnVat")
        private val ssnVat: String? = null,

        @Expose
        @SerializedName("customerAsCreditCardHolder")
        private val customerAsCreditCardHolder: Boolean? = null
)
