package app.model4

import app.billing.DateFormats
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoredCreditCard(
    @SerializedName("active")
    @Expose var active: Boolean = false,
    @SerializedName("alias")
    @Expose var alias: String? = null,
    // TODO: move CVV to a specific model
    @SerializedName("cvv")
    @Expose var cvv: String? = null,
    @SerializedName("holderName")
    @Expose var holderName: String? = null,
    @SerializedName("stack")
    @Expose private val cardStack: String? = null,
    @SerializedName("paymentMethod")
    @Expose private val paymentMethod: String? = null,
    @SerializedName("expirationDate")
    @Expose var expirationDate: String? = null,
    @SerializedName("lastUpdate")
    @Expose private val lastUpdate: String? = null,
    network: CardType? = null,
    @SerializedName("digitalId")
    @Expose val digitalId: String? = "",
    @SerializedName("truncatedPan")
    @Expose val truncatedPan: String? = null,
    @SerializedName("expiryMonth")
    @Expose private val expiryMonth: Long? = null,
    @SerializedName("expiryYear")
    @Expose private val expiryYear: Long? = null,
    @SerializedName("tidDefault")
    @Expose private val tidDefault: Boolean? = null,
) {
    /**
     * Changes only through the constructor or the pan setter. Gson may also write it straight from
     * JSON.
     */
    @SerializedName("network")
    @Expose
    var network: CardType? = network
        private set

    /** Card id the top-up request carries; empty for a card typed in. */
    var cardId: String = ""

    @SerializedName("pan")
    @Expose
    var pan: String = ""
        set(value) {
            field = value
            network = CardType.detect(value)
        }

    /**
     * Parses with CREDIT_CARD_DATE_FORMAT and prints as PRINT_CREDIT_CARD. A null expirationDate,
     * or one that does not parse, is passed on as null.
     */
    val formattedExpirationDate: String?
        get() {
            return expirationDate?.let {
                DateFormats.parseDate(it, DateFormats.Format.CREDIT_CARD_DATE_FORMAT)
            }?.let {
                DateFormats.formatDate(it, DateFormats.Format.PRINT_CREDIT_CARD)
            }
        }

}
