/*
 * Builds a PayPal top-up request in the same shape as the card request. The common values are
 * handed to TopUpSubmissionRequest for serialization and are also kept as private copies that
 * drive the getters, equals, hashCode and toString. Four PayPal fields are serialized from this
 * class. The secondary constructor takes the remember flag and agreement and fills cancelUrl and
 * returnUrl with fixed values. rechargedLineNotSme starts as false in every instance.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.model3.PersonalData
import app.model3.TreCustomerAnag

/**
 * The unannotated parameters are local copies, and Gson's expose-only mode serializes the
 * base-class fields instead. The remember flag, cancelUrl and returnUrl use the same JSON keys as
 * in the card request, so code reading either body finds them under the same names.
 */
class TopUpSubmissionRequestPaypal(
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

    // Paypal related
    @Expose @SerializedName("remember") private val rememberThisAccount: Boolean,
    @Expose @SerializedName("agreement") private val agreement: String,
    @Expose @SerializedName("cancelUrl") private val cancelUrl: String,
    @Expose @SerializedName("returnUrl") private val returnUrl: String,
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

    companion object;

    /**
     * The KO literal goes to cancelUrl and the OK literal to returnUrl, following the primary
     * order rememberThisAccount, agreement, cancelUrl, returnUrl. Other URLs can be set only by
     * calling the primary constructor directly.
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
        lineId: String?,
        rememberThisAccount: Boolean,
        agreement: String
    )
            : this(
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
        rememberThisAccount,
        agreement,
        "http://localhost:4200/telco/psd2PaypalResult?status=KO",
        "http://localhost:4200/telco/psd2PaypalResult?status=OK",
    )

    /**
     * Each getter returns this class's copy, which at construction equals the value passed to the
     * base class.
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
     * Checks fifteen values and ends with returnUrl, cancelUrl and then agreement. This order
     * differs from the declarations but does not change the result. The inherited
     * rechargedLineNotSme is ignored, so requests that differ only in it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpSubmissionRequestPaypal) return false
        val that = other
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
            rememberThisAccount != that.rememberThisAccount -> false
            !returnUrl.equals(that.returnUrl) -> false
            !cancelUrl.equals(that.cancelUrl) -> false
            else -> agreement == that.agreement
        }
    }

    /**
     * Hashes in declaration order, unlike equals, and the order must stay fixed because each step
     * multiplies everything before it by 31. Booleans add 1 or 0, amountCode adds its own value,
     * and personalData, treCustomerAnag and lineId each add 0 when null.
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
        result = 31 * result + if (rememberThisAccount) 1 else 0
        result = 31 * result + agreement.hashCode()
        result = 31 * result + cancelUrl.hashCode()
        result = 31 * result + returnUrl.hashCode()
        return result
    }

    /**
     * Prints the fifteen values in declaration order. The inherited rechargedLineNotSme is not
     * shown.
     */
    override fun toString(): String {
        return "TopUpSubmissionRequestPaypal(msisdn=$msisdn" +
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
                ", rememberThisAccount=$rememberThisAccount" +
                ", agreement=$agreement" +
                ", cancelUrl=$cancelUrl" +
                ", returnUrl=$returnUrl)"
    }

}
