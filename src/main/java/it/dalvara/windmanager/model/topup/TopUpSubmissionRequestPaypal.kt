/*
 * Holds a PayPal top-up submission: the shared fields live in this class as mutable properties,
 * while TopUpSubmissionRequest receives only nulls, false and zero. Four extra properties carry
 * the Gson names remember, agreement, cancelUrl and returnUrl. equals, hashCode and toString all
 * read the lateinit properties. Apart from equals on the same instance, they throw
 * UninitializedPropertyAccessException unless msisdn, channel, ip, lineStack, simActivationDate,
 * token, agreement, cancelUrl and returnUrl are all set first.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

/**
 * Final class with a protected no-arg constructor, so only code inside the class or reflection can
 * create instances.
 */
class TopUpSubmissionRequestPaypal protected constructor() :
  TopUpSubmissionRequest(null, null, null, null, false, 0, null, null, null, null, null) {

    lateinit var msisdn: String
    lateinit var channel: String
    lateinit var ip: String
    lateinit var lineStack: String
    var myPhoneNumber: Boolean = false
    var amountCode: Int = 0
    lateinit var simActivationDate: String
    lateinit var token: String
    var personalData: UserPersonalData? = null
    var treCustomerAnag: TreCustomerAnag? = null
    var lineId: String? = null

    /**
     * Serialized under remember; it stays false if never assigned.
     */
    @SerializedName("remember")
    @Expose
    var rememberThisAccount: Boolean = false

    @SerializedName("agreement")
    @Expose
    lateinit var agreement: String

    @SerializedName("cancelUrl")
    @Expose
    lateinit var cancelUrl: String

    @SerializedName("returnUrl")
    @Expose
    lateinit var returnUrl: String

    /**
     * Compares all fifteen properties. The is check rejects every other type, so an object of
     * another request class never matches, even when its shared fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpSubmissionRequestPaypal) return false
        return msisdn == other.msisdn && channel == other.channel && ip == other.ip &&
            lineStack == other.lineStack && myPhoneNumber == other.myPhoneNumber &&
            amountCode == other.amountCode && simActivationDate == other.simActivationDate &&
            token == other.token && personalData == other.personalData &&
            treCustomerAnag == other.treCustomerAnag && lineId == other.lineId &&
            rememberThisAccount == other.rememberThisAccount && agreement == other.agreement &&
            cancelUrl == other.cancelUrl && returnUrl == other.returnUrl
    }

    /**
     * Hashes in the same order as equals with multiplier 31; booleans add 1 or 0 and null
     * optionals add 0. For example, msisdn "a" (hash 97) then channel "b" (hash 98) gives 97*31+98
     * = 3105 before the next step, and larger totals wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = msisdn.hashCode()
        result = result * 31 + channel.hashCode()
        result = result * 31 + ip.hashCode()
        result = result * 31 + lineStack.hashCode()
        result = result * 31 + (if (myPhoneNumber) 1 else 0)
        result = result * 31 + amountCode
        result = result * 31 + simActivationDate.hashCode()
        result = result * 31 + token.hashCode()
        result = result * 31 + (personalData?.hashCode() ?: 0)
        result = result * 31 + (treCustomerAnag?.hashCode() ?: 0)
        result = result * 31 + (lineId?.hashCode() ?: 0)
        result = result * 31 + (if (rememberThisAccount) 1 else 0)
        result = result * 31 + agreement.hashCode()
        result = result * 31 + cancelUrl.hashCode()
        result = result * 31 + returnUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopUpSubmissionRequestPaypal(msisdn=" + msisdn + ", channel=" + channel + ", ip=" + ip +
            ", lineStack=" + lineStack + ", myPhoneNumber=" + myPhoneNumber + ", amountCode=" + amountCode +
            ", simActivationDate=" + simActivationDate + ", token=" + token + ", personalData=" + personalData +
            ", treCustomerAnag=" + treCustomerAnag + ", lineId=" + lineId + ", rememberThisAccount=" +
            rememberThisAccount + ", agreement=" + agreement + ", cancelUrl=" + cancelUrl +
            ", returnUrl=" + returnUrl + ")"
    }

    companion object
}
