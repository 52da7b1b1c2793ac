/*
 * Carries the body of an automatic top-up submission: the nested AutoRechargeSubmitRequest,
 * customer data, the email, whether to remember the card, a channel and the cancel and return
 * addresses for the payment flow.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

data class AutoTopUpPSD2SubmissionRequest @JvmOverloads constructor(
        @Expose @SerializedName("channel") var channel: String = "MOBILE",
        @Expose @SerializedName("remember") var rememberCard: Boolean = false,
        @Expose @SerializedName("email") var email: String = "",
        @Expose @SerializedName("personalData") var personalData: UserPersonalData?,
        @Expose @SerializedName("treCustomerAnag") var treCustomerAnag: TreCustomerAnag?,
        @Expose @SerializedName("autorechargeSubmitRequest") var autoRechargeSubmitRequest: AutoRechargeSubmitRequest,
        @Expose @SerializedName("cancelUrl")var cancelUrl:String = "http://localhost/cancelUrl?status=KO",
        @Expose @SerializedName("returnUrl")var returnUrl:String = "http://localhost/endUrl?status=OK"
) {
    /**
     * The empty companion lets extension functions be called as
     * AutoTopUpPSD2SubmissionRequest.name().
     */
    companion object
}
