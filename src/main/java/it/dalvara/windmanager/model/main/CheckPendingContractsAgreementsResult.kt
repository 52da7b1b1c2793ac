/*
 * Wraps the JSON key error in apiError, which stays null when the key is missing.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPendingContractsAgreementsResult(
    @SerializedName("error")
    @Expose
    var apiError: ApiError? = null
)
