/*
 * Groups saved payment methods read from JSON by kind: SME and regular billing accounts, credit
 * cards and PayPal agreements.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to null rather than empty, so callers must check it before iterating.
 */
data class RegisteredPaymentMethods(
        @SerializedName("billingAccountsSme")
        @Expose
        val billingAccountsSme: List<BillingAccount>? = null,
        @SerializedName("billingAccounts")
        @Expose
        val billingAccounts: List<BillingAccount>? = null,
        @SerializedName("creditCards")
        @Expose
        val creditCards: List<CreditCard>? = null,
        @SerializedName("payPalAgreements")
        @Expose
        val payPalAgreements: List<PayPalAgreement>? = null
)
