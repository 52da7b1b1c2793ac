/*
 * Wraps the reply to the first PayPal bill payment step. A PayPalSubmissionResponseData payload
 * sits beside resultCode and errorMessage, which fall back to 0 and empty.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.topup.PayPalSubmissionResponseData

data class PayPalBillingPayStepOneSubmissionResponse(

    @Expose
    @SerializedName("data")
    val data: PayPalSubmissionResponseData? = null,

    @Expose
    @SerializedName("resultCode")
    val resultCode: Int = 0,

    @Expose
    @SerializedName("errorMessage")
    val errorMessage: String = ""
)
