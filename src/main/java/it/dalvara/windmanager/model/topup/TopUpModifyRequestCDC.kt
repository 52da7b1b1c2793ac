/*
 * Builds a TopUpSubmissionRequest subtype that adds card options (remember flag, alias, email,
 * digitalId) and cancel and return URLs to the shared line, channel, amount and customer fields,
 * which go up to the base class and get their wire names there. The secondary constructor fills
 * both URLs with fixed local defaults, so callers pass only the card data. Unlike the primary
 * constructor, it requires a non-null lineId.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

/**
 * The plain var parameters go straight into the superclass constructor in the same order. Only the
 * annotated private ones are declared for serialization here: rememberCard is sent as remember,
 * and the rest keep their own names.
 */
data class TopUpModifyRequestCDC(
    var msisdn: String,
    var channel: String,
    var ip: String,
    var lineStack: String,
    var myPhoneNumber: Boolean,
    var amountCode: Int,
    var simActivationDate: String,
    var token: String,
    var personalData: UserPersonalData?,
    var treCustomerAnag: TreCustomerAnag?,
    @SerializedName("remember")
    @Expose
    private var rememberCard: Boolean,
    @SerializedName("cancelUrl")
    @Expose
    private var cancelUrl: String,
    @SerializedName("returnUrl")
    @Expose
    private var returnUrl: String,
    @SerializedName("alias")
    @Expose
    private var alias: String,
    @SerializedName("email")
    @Expose
    private var email: String,
    @SerializedName("digitalId")
    @Expose
    private var digitalId: String,
    var lineId: String?
) :
    TopUpSubmissionRequest(
        msisdn,
        channel,
        ip,
        lineStack,
        myPhoneNumber,
        amountCode,
        simActivationDate,
        token,
        personalData,
        treCustomerAnag,
        lineId
    ) {

    // Uses the default cancel and return URLs
    constructor(
        msisdn: String,
        channel: String,
        ip: String,
        lineStack: String,
        myPhoneNumber: Boolean,
        amountCode: Int,
        simActivationDate: String,
        token: String,
        personalData: UserPersonalData?,
        treCustomerAnag: TreCustomerAnag?,
        rememberCard: Boolean,
        alias: String,
        email: String,
        digitalId: String,
        lineId: String
    ) : this(
        msisdn,
        channel,
        ip,
        lineStack,
        myPhoneNumber,
        amountCode,
        simActivationDate,
        token,
        personalData,
        treCustomerAnag,
        rememberCard,
        "http://localhost/cancelUrl?status=KO",
        "http://localhost/endUrl?status=OK",
        alias,
        email,
        digitalId,
        lineId
    )
}
