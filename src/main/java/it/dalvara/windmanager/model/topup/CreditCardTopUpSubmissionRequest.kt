/*
 * Builds the JSON body for a credit card top-up. All fields except useCardAlias and creditCard
 * carry @Expose and @SerializedName. The secondary constructor unpacks a CreditCard into those
 * fields: either its alias or its full card details, never both. The expiry date is split into
 * year and month strings through DateTimeHelper.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.DateTimeHelper

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor;
 * the secondary constructor delegates to it through this().
 */
data class CreditCardTopUpSubmissionRequest(
    var useCardAlias: Boolean = false,
    var creditCard: CreditCard? = null,

    @Expose
    @SerializedName("msisdn")
    private var msisdn: String? = null,

    @Expose
    @SerializedName("line_stack")
    private var lineStack: String? = null,

    @Expose
    @SerializedName("mymsisdn")
    private var myPhoneNumber: Boolean = false,

    @Expose
    @SerializedName("pricevalue")
    private var amountCode: Int = 0,

    @Expose
    @SerializedName("remember")
    private var rememberThisCard: Boolean = false,

    @Expose
    @SerializedName("pan")
    private var pan: String? = null,

    @Expose
    @SerializedName("cvv2")
    private var cvv: String? = null,

    @Expose
    @SerializedName("holder")
    private var holderName: String? = null,

    @Expose
    @SerializedName("card_stack")
    private var cardStack: String? = null,

    @Expose
    @SerializedName("month")
    private var expirationMonth: String? = null,

    @Expose
    @SerializedName("year")
    private var expirationYear: String? = null,

    @Expose
    @SerializedName("channel")
    private var channel: String = "MOBILE",

    @Expose
    @SerializedName("alias")
    private var cardAlias: String? = null,

    @Expose
    @SerializedName("simActivationDate")
    private var simActivationDate: String = "",

    @Expose
    @SerializedName("lineId")
    private var lineId: String? = null
) {
    /**
     * creditCard, msisdn and lineStack must be non-null here, while lineId may be null and is
     * stored as given.
     */
    constructor(
        useCardAlias: Boolean,
        creditCard: CreditCard,
        msisdn: String,
        lineStack: String,
        myPhoneNumber: Boolean,
        amountCode: Int,
        rememberThisCard: Boolean,
        lineId: String?
    ): this() {
        this.useCardAlias = useCardAlias
        this.creditCard = creditCard
        this.msisdn = msisdn
        this.lineStack = lineStack
        this.myPhoneNumber = myPhoneNumber
        this.amountCode = amountCode
        this.rememberThisCard = rememberThisCard
        this.lineId = lineId
        this.channel = "MOBILE"
        // cardStack is copied before the branch, so it is set on both the alias path and the
        // full-details path.
        this.cardStack = creditCard.cardStack
        // On the alias path pan, cvv, holderName, expirationMonth and expirationYear stay null; on
        // the other path cardAlias stays null.
        if (useCardAlias)
            this.cardAlias = creditCard.alias
        else {
            this.pan = creditCard.pan
            this.cvv = creditCard.cvv
            this.holderName = creditCard.holderName
            // If expirationDate is null, let is skipped, so both year and month stay null and
            // convertDate is never called.
            this.expirationYear = creditCard.expirationDate?.let {
                DateTimeHelper.convertDate(
                    it,
                    DateTimeHelper.WindDateFormat.CREDIT_CARD_DATE_FORMAT,
                    DateTimeHelper.WindDateFormat.CREDIT_CARD_YEAR_FORMAT
                )
            }
            this.expirationMonth = creditCard.expirationDate?.let {
                DateTimeHelper.convertDate(
                    it,
                    DateTimeHelper.WindDateFormat.CREDIT_CARD_DATE_FORMAT,
                    DateTimeHelper.WindDateFormat.CREDIT_CARD_MONTH_FORMAT
                )
            }
        }
    }
}
