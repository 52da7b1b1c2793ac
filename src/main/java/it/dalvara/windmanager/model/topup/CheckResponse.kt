/*
 * Groups the renewal and auto-recharge options, payment methods and accepted card types returned
 * for a check, plus an active flag.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty, so a response that omits a key still gives an iterable list instead
 * of null.
 */
data class CheckResponse(

        @Expose @SerializedName("renewalOptions") var renewalOptions: List<RenewalOptions> = arrayListOf(),
        @Expose @SerializedName("paymentMethods") var paymentMethods: List<String> = arrayListOf(),
        @Expose @SerializedName("active") var isActive: Boolean = false,
        @Expose @SerializedName("autorechargeOptions") var autoRechargeOptions: List<AutoRechargeOptions> = arrayListOf(),
        @Expose @SerializedName("acceptedCreditCards") var acceptedCreditCards: List<String> = arrayListOf()
)
