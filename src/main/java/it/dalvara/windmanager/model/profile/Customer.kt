/*
 * Gson model of a customer that nests personal data, credentials, payment methods, social info and
 * a separate TRE record. displayName uses integrationStack to choose which nested record supplies
 * the profile shown.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the generated no-argument constructor. The
 * nullable user, line and auth fields still start as empty strings, and fraud and multiSim start
 * as false.
 */
data class Customer(
    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("dbId")
    var dbId: String = "",
    @Expose
    @SerializedName("personalData")
    var personalData: UserPersonalData? = null,
    @Expose
    @SerializedName("credentials")
    var credentials: UserCredentials? = null,
    @Expose
    @SerializedName("integrationStack")
    var integrationStack: String = "",
    @Expose
    @SerializedName("treCustomerAnag")
    var treCustomer: TreCustomerAnag? = null,
    @Expose
    @SerializedName("paymentMethods")
    var paymentMethods: UserPaymentMethods? = null,
    @Expose
    @SerializedName("socialInfo")
    var socialInfo: SocialInfo? = null,

    @Expose
    @SerializedName("user")
    var user: String? = "",
    @Expose
    @SerializedName("line")
    var line: String? = "",
    @Expose
    @SerializedName("auth")
    var auth: String? = "",
    @Expose
    @SerializedName("fraud")
    var fraud: Boolean? = false,
    @Expose
    @SerializedName("multiSim")
    var multiSim: Boolean? = false
) {
    companion object

    // TRE customers take it from their TRE data, all others from their personal data
    val displayName: String? get() = if ("TRE" == integrationStack)
        /**
         * The match is exact and case-sensitive, so "tre" or an empty stack reads personalData. If
         * the chosen object is null the result is null, with no fallback to the other. This getter
         * has no backing field, so Gson never writes it.
         */
        treCustomer?.profileType
    else personalData?.strProfile
}
