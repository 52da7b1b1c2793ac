/*
 * The request body for submitting an automatic recharge, which Gson serializes from an
 * ActivationInfo, a flag to save the payment method and a nullable flag for editing an active auto
 * top-up.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitAutoRechargeRequest(
        @Expose
        @SerializedName("activationInfo")
        private val activationInfo: ActivationInfo? = null,

        @Expose
        @SerializedName("savePaymentMethod")
        private val isSavePaymentMethod: Boolean = false,

        @Expose
        @SerializedName("editActiveAutotopup")
        private val editActiveAutotopup: Boolean? = false
        ) {

    /**
     * Prints property names rather than JSON keys, for example isSavePaymentMethod instead of
     * savePaymentMethod.
     */
    override fun toString(): String {
        return "SubmitAutoRechargeRequest(activationInfo=$activationInfo, isSavePaymentMethod=$isSavePaymentMethod, editActiveAutotopup=$editActiveAutotopup)"
    }
}
