/*
 * Card payment submission request that adds alias, remember, cancelUrl, returnUrl and email to the
 * keys inherited from the base request.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.profile.TreCustomerAnag
import it.dalvara.windmanager.model.profile.UserPersonalData

data class BillingPaySubmissionRequestCDC (
    val msisdn: String = "",

    val channel: String = "",

    val billNumber: String = "",

    val preMobileNumber: Int = 0,

    val postMobileNumber: Int = 0,

    val postFixNumber: Int = 0,

    val personalData: UserPersonalData? = null,

    val treCustomerAnag: TreCustomerAnag? = null,

    val flagFarc: Boolean = false,

    val cdf: String? = null,

    @Expose
    @SerializedName("alias")
    private val cardAlias: String? = null,

    @Expose
    @SerializedName("remember")
    private val rememberCard: Boolean,

    @Expose
    @SerializedName("cancelUrl")
    private val cancelUrl: String = "",

    @Expose
    @SerializedName("returnUrl")
    private val returnUrl: String = "",

    @Expose
    @SerializedName("email")
    private val email: String = ""
) : BillingPaySubmissionRequest() {

    /**
     * An empty companion object gives companion extension functions somewhere to attach.
     */
    companion object
}
