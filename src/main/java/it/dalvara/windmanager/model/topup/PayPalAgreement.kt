/*
 * Describes a PayPal agreement decoded from JSON; agreementId and email are public, while the
 * active flag and payerId are private.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayPalAgreement(
    @Expose
    @SerializedName("active")
    private val isActive: Boolean = false,

    @Expose
    @SerializedName("agreementId")
    val agreementId: String = "",

    @Expose
    @SerializedName("email")
    val email: String = "",

    @Expose
    @SerializedName("payerId")
    private val payerId: String = ""
)
