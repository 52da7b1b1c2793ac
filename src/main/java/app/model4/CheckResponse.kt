/*
 * Models a check reply read by Gson: whether the service is active, the auto-recharge options
 * offered, and lists of renewal options, payment methods and accepted cards.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only isActive and autoRechargeOptions are public, and every field defaults to false or an empty
 * list.
 */
data class CheckResponse (
    @SerializedName("renewalOptions")
    @Expose
    private val renewalOptions: List<Any> = ArrayList(),
    @SerializedName("paymentMethods")
    @Expose
    private val paymentMethods: List<String> = ArrayList(),
    @SerializedName("active")
    @Expose
    val isActive: Boolean = false,
    @SerializedName("autorechargeOptions")
    @Expose
    val autoRechargeOptions: List<AutoRechargeOptions> = ArrayList(),
    @SerializedName("acceptedCreditCards")
    @Expose
    private val acceptedCreditCards: List<String> = ArrayList(),
)
