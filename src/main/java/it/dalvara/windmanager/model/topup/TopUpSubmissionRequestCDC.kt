/*
 * Carries a credit-card top-up request: the eleven shared fields go to TopUpSubmissionRequest, and
 * the card fields are added under the Gson names remember, cancelUrl, returnUrl, alias and email.
 * Because it is a data class, equality, hashing and toString cover all sixteen constructor values.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

/**
 * Sub-class of general top up requester.
 * Specifically used when user tries to charge credit via Credit Card.
 * */
data class TopUpSubmissionRequestCDC(
  val msisdn: String,
  val channel: String,
  val ip: String,
  val lineStack: String,
  val myPhoneNumber: Boolean,
  val amountCode: Int,
  val simActivationDate: String,
  val token: String,
  val personalData: UserPersonalData?,
  val treCustomerAnag: TreCustomerAnag?,
  val lineId: String?,
  @SerializedName("remember") @Expose val rememberCard: Boolean,
  @SerializedName("cancelUrl") @Expose val cancelUrl: String,
  @SerializedName("returnUrl") @Expose val returnUrl: String,
  @SerializedName("alias") @Expose val alias: String,
  @SerializedName("email") @Expose val email: String
) :
  TopUpSubmissionRequest(msisdn, channel, ip, lineStack, myPhoneNumber, amountCode, simActivationDate, token, personalData, treCustomerAnag, lineId) {

  /**
   * Shorter constructor for callers that leave out the redirect targets. It fills cancelUrl and
   * returnUrl with fixed local URLs whose status query value is KO for cancel and OK for return.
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
    personalData: UserPersonalData?,
    treCustomerAnag: TreCustomerAnag?,
    lineId: String?,
    rememberCard: Boolean,
    alias: String,
    email: String
  ): this(msisdn, channel, ip, lineStack, myPhoneNumber, amountCode, simActivationDate, token, personalData, treCustomerAnag, lineId,
    rememberCard, "http://localhost:4200/dalvara/psd2ccxResult?status=KO",
    "http://localhost:4200/dalvara/psd2ccxResult?status=OK", alias, email)

  /**
   * Empty companion, so companion extension functions can be called on the type name.
   */
  companion object
}
