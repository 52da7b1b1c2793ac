/*
 * Models a stored or entered payment card, tracking its network and expiry and formatting the
 * expiry for display. Setting pan re-derives the network through
 * CreditCardNetworkType.detectFromNumber. Otherwise, network only takes the value given to the
 * constructor.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.DateTimeHelper

/**
 * network is a bare constructor parameter, not a property; it only seeds the network property
 * declared below.
 */
class CreditCard(
        @Expose @SerializedName("active") var active: Boolean = false,
        @Expose @SerializedName("alias") var alias: String? = null,
        @Expose @SerializedName("cvv") var cvv: String? = null,
        @Expose @SerializedName("holderName") var holderName: String? = null,
        @Expose @SerializedName("stack") var cardStack: String? = null,
        @Expose @SerializedName("paymentMethod") var paymentMethod: String? = null,
        @Expose @SerializedName("expirationDate") var expirationDate: String? = null,
        @Expose @SerializedName("lastUpdate") var lastUpdate: String? = null,
        network: CreditCardNetworkType? = null,

        @Expose @SerializedName("digitalId") var digitalId: String? ="",
        @Expose @SerializedName("truncatedPan") var truncatedPan: String? = null,
        @Expose @SerializedName("expiryMonth") val expiryMonth: Long? = null,
        @Expose @SerializedName("expiryYear") val expiryYear: Long? = null,
        @Expose @SerializedName("tidDefault") val tidDefault: Boolean? = null

) {

    @Expose @SerializedName("network")
    var network: CreditCardNetworkType? = network
        /**
         * With a private setter, outside code can change network only by assigning pan.
         */
        private set

    @Expose @SerializedName("pan")
    var pan: String = ""
        set(value) {
            field = value
            // This overwrites any network passed to the constructor. Gson writes the pan field by
            // reflection without calling this setter, so a deserialized pan leaves network as read
            // from JSON.
            network = CreditCardNetworkType.detectFromNumber(value)
        }

    /**
     * Null when expirationDate is null or cannot be parsed to a date.
     */
    fun getFormattedExpirationDate(): String? {
        val date = expirationDate?.let { DateTimeHelper.parseDate(it, DateTimeHelper.WindDateFormat.CREDIT_CARD_DATE_FORMAT) } ?: return null
        // A parsed date is reformatted with the PRINT_CREDIT_CARD pattern.
        return DateTimeHelper.formatDate(date, DateTimeHelper.WindDateFormat.PRINT_CREDIT_CARD)
    }

}
