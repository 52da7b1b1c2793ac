/*
 * Wraps the first-step PayPal submission reply: a nullable data block beside a numeric result code
 * and an error message.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data stays null when the JSON carries no data key.
 */
data class PayPalTopUpStepOneSubmissionResponse constructor (
        @SerializedName("data")
        @Expose
        val data: PayPalSubmissionResponseData? = null,
        @SerializedName("resultCode")
        @Expose
        val resultCode: Int = 0,
        @SerializedName("errorMessage")
        @Expose
        val errorMessage: String = ""
)
