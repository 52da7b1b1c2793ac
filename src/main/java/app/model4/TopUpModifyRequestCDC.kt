/*
 * Builds the request for modifying a top-up. The line, channel and customer fields are handed to
 * TopUpSubmissionRequest. The remember-card flag, cancel and return URLs, alias, email and
 * digitalId stay private here and carry @Expose with their JSON names. The secondary constructor
 * is the shorter path, and it supplies the two URLs itself.
 */
package app.model4

import app.model3.PersonalData
import app.model3.TreCustomerAnag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpModifyRequestCDC(
        var msisdn: String,
        var channel: String,
        var ip: String,
        var lineStack: String,
        var myPhoneNumber: Boolean,
        var amountCode: Int,
        var simActivationDate: String,
        var token: String,
        var personalData: PersonalData?,
        var treCustomerAnag: TreCustomerAnag?,
        @Expose
        @SerializedName("remember")
        private val rememberCard: Boolean,

        @Expose
        @SerializedName("cancelUrl")
        private val cancelUrl : String,

        @Expose
        @SerializedName("returnUrl")
        private val returnUrl: String,

        @Expose
        @SerializedName("alias")
        private val alias: String,

        @Expose
        @SerializedName("email")
        private val email: String,

        @Expose
        @SerializedName("digitalId")
        private val digitalId: String,

        var lineId: String?
) : TopUpSubmissionRequest(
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
    /**
     * Passes fixed local URLs as cancelUrl and returnUrl, whose status query is KO and OK
     * respectively. It requires a non-null lineId, where the primary constructor accepts null. The
     * two signatures differ only by the missing URL strings, so callers choose by argument count:
     * 15 here against 17.
     */
    constructor(
            msisdn: String,
            channel: String,
            ip: String,
            lineStack: String,
            myPhoneNumber: Boolean,
            amountCode: Int,
            simActivationDate: String,
            token: String,
            personalData: PersonalData?,
            treCustomerAnag: TreCustomerAnag?,
            rememberCard: Boolean,

            alias: String,
            email: String,
            digitalId: String,
            lineId: String)
            : this(msisdn,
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
            lineId)
}
