/*
 * Gson model of a customer account that nests personal data, credentials, TRE registry data,
 * payment methods and social info beside identifiers and flags. The display name is read from
 * whichever nested record matches the integration stack.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Customer(@Expose @SerializedName("id") val id: String = "",
                    @Expose @SerializedName("dbId") val dbId: String = "",
                    @Expose @SerializedName("personalData") val personalData: PersonalData? = null,
                    @Expose @SerializedName("credentials") val credentials: Credentials? = null,
                    @Expose @SerializedName("integrationStack") val integrationStack: String = "",
                    @Expose @SerializedName("treCustomerAnag") val treCustomer: TreCustomerAnag? = null,
                    @Expose @SerializedName("paymentMethods") val paymentMethods: PaymentMethods? = null,
                    @Expose @SerializedName("socialInfo") val socialInfo: SocialInfo? = null,
                    @Expose @SerializedName("user") val user: String? = "",
                    @Expose @SerializedName("line") val line: String? = "",
                    @Expose @SerializedName("auth") val auth: String? = "",
                    @Expose @SerializedName("fraud") val fraud: Boolean? = false,
                    @Expose @SerializedName("multiSim") val multiSim: Boolean? = false
) {

    /**
     * Uses treCustomer when integrationStack is exactly "TRE" and personalData otherwise, so "tre"
     * falls to personalData. A null nested record gives null. Having no backing field, it is not
     * serialized.
     */
    val displayName: String? get() = if ("TRE" == integrationStack) treCustomer?.profileType else personalData?.profileType

    companion object
}
