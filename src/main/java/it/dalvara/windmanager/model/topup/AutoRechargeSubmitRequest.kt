/*
 * Request that submits automatic top-up settings, optionally saving the payment method, flagging
 * an edit of an active top-up, and naming an order.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only editActiveAutotopup is a nullable flag.
 */
data class AutoRechargeSubmitRequest(

    @SerializedName("activationInfo")
    @Expose
    val activationInfo: ActivationInfo? = null,

    @SerializedName("savePaymentMethod")
    @Expose
    val isSavePaymentMethod: Boolean = false,

    @SerializedName("editActiveAutotopup")
    @Expose
    val editActiveAutotopup: Boolean? = false,

    @SerializedName("order")
    @Expose
    val order: AutoTopUpOrder? = null,
)
