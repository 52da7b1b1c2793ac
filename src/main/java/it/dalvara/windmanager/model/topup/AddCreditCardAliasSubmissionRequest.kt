/*
 * Request body sent to register a credit card for later payments, carrying the channel, contact
 * and customer data, whether to remember the card, and the cancel and return URLs.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

data class AddCreditCardAliasSubmissionRequest(
    @SerializedName("channel")
    @Expose
    val channel: String,

    @SerializedName("remember")
    @Expose
    val rememberCard: Boolean,

    @SerializedName("email")
    @Expose
    val email: String,

    @SerializedName("personalData")
    @Expose
    val personalData: UserPersonalData?,

    @SerializedName("treCustomerAnag")
    @Expose
    val treCustomerAnag: TreCustomerAnag?,

    @SerializedName("cancelUrl")
    @Expose
    val cancelUrl: String,

    @SerializedName("returnUrl")
    @Expose
    val returnUrl: String
) {
    /**
     * Empty, yet it lets code elsewhere declare companion extension functions on this type.
     */
    companion object
}
