/*
 * Holds the result of a change order eligibility check, which Gson reads from JSON using the
 * SerializedName keys, including the key spelled elegibility. Because every parameter has a
 * default, Kotlin also generates a no-argument constructor, so any key missing from the JSON keeps
 * false, an empty string or null.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so outside code sees these values only through members the data class
 * generates, such as toString, equals and copy. penaltyMessage is the only nested object.
 */
data class ChangeOrderCheckEligibilityResponse (
    @Expose @SerializedName("elegibility") private val elegibility: Boolean = false,
    @Expose @SerializedName("freezeDone") private val freezeDone: Boolean = false,
    @Expose @SerializedName("fiscalCode") private val fiscalCode: String = "",
    @Expose @SerializedName("portfolioId") private val portfolioId: String = "",
    @Expose @SerializedName("originCustomerCode") private val originCustomerCode: String = "",
    @Expose @SerializedName("contractId") private val contractId: String = "",
    @Expose @SerializedName("vatNumber") private val vatNumber: String = "",
    @Expose @SerializedName("cfaFlag") private val cfaFlag: String = "",
    @Expose @SerializedName("lineActivationDate") private val lineActivationDate: String = "",
    @Expose @SerializedName("accountName") private val accountName: String = "",
    @Expose @SerializedName("penaltyIfDeactivatedToday") private val penaltyIfDeactivatedToday: String = "",
    @Expose @SerializedName("installmentsRequiredAfterDeact") private val installmentsRequiredAfterDeact: String = "",
    @Expose @SerializedName("hoInstallatedDate") private val hoInstallatedDate: String = "",
    @Expose @SerializedName("hoObbligationdDate") private val hoObbligationdDate: String = "",
    @Expose @SerializedName("penaltyMessage") private val penaltyMessage: CheckEligibilityPenaltyMessage? = null
) {
}
