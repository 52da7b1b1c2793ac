/*
 * Gson model of a billing account: code and status strings, two e-conto flags, a contact email,
 * and nested payment account and address objects.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives Gson a no-argument constructor. Missing strings read
 * as empty and missing flags as false, while the nested objects and email stay null.
 * strPaymentMethodType, isEContoActive and isEcontoTrafficDetailActive differ from their JSON
 * keys, so only the annotations decide the wire format.
 */
data class BillingSummary(
    @Expose
    @SerializedName("billingCenterCode")
    var billingCenterCode: String = "",
    @Expose
    @SerializedName("billingType")
    var billingType: String = "",
    @Expose
    @SerializedName("paymentMethodType")
    var strPaymentMethodType: String = "",
    @Expose
    @SerializedName("paymentAccountInfo")
    var paymentAccountInfo: PaymentAccountInfo? = null,
    @Expose
    @SerializedName("paymentDeadline")
    var paymentDeadline: String = "",
    @Expose
    @SerializedName("billingFrequency")
    var billingFrequency: String = "",
    @Expose
    @SerializedName("billingStatus")
    var billingStatus: String = "",
    @Expose
    @SerializedName("address")
    var address: Address? = null,
    @Expose
    @SerializedName("econtoActive")
    var isEContoActive: Boolean = false,
    @Expose
    @SerializedName("econtoTrafficDetail")
    var isEcontoTrafficDetailActive: Boolean = false,
    @Expose
    @SerializedName("email")
    var email: String? = null
)
