/*
 * Builds a card top-up request. The common values go both to the TopUpSubmissionRequest
 * constructor, whose fields are serialized, and into private copies here that back the getters,
 * equals, hashCode and toString. Five card-specific fields are serialized from this class. The
 * secondary constructor fills the cancel and return URLs with fixed values, so callers supply only
 * the remember flag, alias and email. rechargedLineNotSme is passed as false, so it can change
 * later only through the public var inherited from the base class.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.model3.PersonalData
import app.model3.TreCustomerAnag

class TopUpSubmissionRequestCDC(
    private var msisdn: String,
    private var channel: String,
    private var ip: String,
    private var lineStack: String,
    private var myPhoneNumber: Boolean,
    private var amountCode: Int,
    private var simActivationDate: String,
    private var token: String,
    private var personalData: PersonalData?,
    private var treCustomerAnag: TreCustomerAnag?,
    private var lineId: String?,

    // CDC
    @Expose @SerializedName("remember") private val rememberCard: Boolean,
    @Expose @SerializedName("cancelUrl") private val cancelUrl: String,
    @Expose @SerializedName("returnUrl") private val returnUrl: String,
    @Expose @SerializedName("alias") private val alias: String?,
    @Expose @SerializedName("email") private val email: String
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
    lineId,
    false
) {

    /**
     * The empty companion object gives extension functions a place to attach as
     * TopUpSubmissionRequestCDC.Companion members. It holds no state.
     */
    companion object;

    /**
     * Passes the KO result address as cancelUrl and the OK one as returnUrl, matching the primary
     * order rememberCard, cancelUrl, returnUrl, alias, email. Swapping the two literals would send
     * a cancellation to the OK status.
     */
    constructor(
        msisdn: String, channel: String, ip: String, lineStack: String,
        myPhoneNumber: Boolean, amountCode: Int, simActivationDate: String, token: String,
        personalData: PersonalData?, treCustomerAnag: TreCustomerAnag?, lineId: String?,
        rememberCard: Boolean, alias: String?, email: String,
    ) : this(
        msisdn, channel, ip, lineStack,
        myPhoneNumber, amountCode, simActivationDate, token,
        personalData, treCustomerAnag, lineId,
        rememberCard, "http://localhost:4200/telco/psd2ccxResult?status=KO",
        "http://localhost:4200/telco/psd2ccxResult?status=OK", alias,
        email
    )


    /**
     * Each getter returns this class's copy, which holds the same value that was passed to the
     * base class at construction.
     */
    fun getMsisdn(): String {
        return msisdn
    }

    fun getChannel(): String {
        return channel
    }

    fun getIp(): String {
        return ip
    }

    fun getLineStack(): String {
        return lineStack
    }

    fun getMyPhoneNumber(): Boolean {
        return myPhoneNumber
    }

    fun getAmountCode(): Int {
        return amountCode
    }

    fun getSimActivationDate(): String {
        return simActivationDate
    }

    fun getToken(): String {
        return token
    }

    fun getPersonalData(): PersonalData? {
        return personalData
    }

    fun getTreCustomerAnag(): TreCustomerAnag? {
        return treCustomerAnag
    }

    fun getLineId(): String? {
        return lineId
    }

    /**
     * Compares the sixteen values held by this class in declaration order and returns false at the
     * first difference. The inherited rechargedLineNotSme takes no part, so two requests that
     * differ only in that flag are equal. The nullable alias uses Kotlin's null-safe equals, so
     * two null aliases match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TopUpSubmissionRequestCDC) return false
        val that = o
        return when {
            msisdn != that.msisdn -> false
            channel != that.channel -> false
            ip != that.ip -> false
            lineStack != that.lineStack -> false
            myPhoneNumber != that.myPhoneNumber -> false
            amountCode != that.amountCode -> false
            simActivationDate != that.simActivationDate -> false
            token != that.token -> false
            personalData != that.personalData -> false
            treCustomerAnag != that.treCustomerAnag -> false
            lineId != that.lineId -> false
            rememberCard != that.rememberCard -> false
            cancelUrl != that.cancelUrl -> false
            returnUrl != that.returnUrl -> false
            !alias.equals(that.alias) -> false
            else -> email == that.email
        }
    }

    /**
     * Uses the 31-multiplier chain. Booleans add 1 or 0, amountCode is added as its own value, and
     * each nullable value, alias included, adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + lineStack.hashCode()
        result = 31 * result + if (myPhoneNumber) 1 else 0
        result = 31 * result + amountCode
        result = 31 * result + simActivationDate.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (personalData?.hashCode() ?: 0)
        result = 31 * result + (treCustomerAnag?.hashCode() ?: 0)
        result = 31 * result + (lineId?.hashCode() ?: 0)
        result = 31 * result + if (rememberCard) 1 else 0
        result = 31 * result + cancelUrl.hashCode()
        result = 31 * result + returnUrl.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    /**
     * Prints the sixteen values in declaration order. The inherited rechargedLineNotSme is not
     * shown.
     */
    override fun toString(): String {
        return "TopUpSubmissionRequestCDC(" +
                "msisdn=$msisdn" +
                ", channel=$channel" +
                ", ip=$ip" +
                ", lineStack=$lineStack" +
                ", myPhoneNumber=$myPhoneNumber" +
                ", amountCode=$amountCode" +
                ", simActivationDate=$simActivationDate" +
                ", token=$token" +
                ", personalData=$personalData" +
                ", treCustomerAnag=$treCustomerAnag" +
                ", lineId=$lineId" +
                ", rememberCard=$rememberCard" +
                ", cancelUrl=$cancelUrl" +
                ", returnUrl=$returnUrl" +
                ", alias=$alias" +
                ", email=$email" +
                ")"
    }

}
