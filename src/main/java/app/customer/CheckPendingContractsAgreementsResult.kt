/*
 * Wraps an optional error returned when checking pending contract agreements.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPendingContractsAgreementsResult(
    @Expose @SerializedName("error") var apiError: ApiError? = null,
)
