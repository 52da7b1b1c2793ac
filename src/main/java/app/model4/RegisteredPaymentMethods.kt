/*
 * Groups stored payment methods by kind: billing accounts, SME billing accounts, credit cards and
 * PayPal agreements.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so callers must tell an absent key from an empty list. Billing
 * account entries are typed Any, so Gson yields generic maps or primitives for them.
 */
data class RegisteredPaymentMethods(
    @Expose @SerializedName("billingAccountsSme")
    var billingAccountsSme: List<Any>? = null,

    @Expose @SerializedName("billingAccounts")
    var billingAccounts: List<Any>? = null,

    @Expose @SerializedName("creditCards")
    var creditCards: List<StoredCreditCard>? = null,

    @Expose @SerializedName("payPalAgreements")
    var payPalAgreements: List<PayPalAgreement>? = null
)
