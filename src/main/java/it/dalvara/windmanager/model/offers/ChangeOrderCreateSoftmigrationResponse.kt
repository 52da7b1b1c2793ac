/*
 * Holds the eligibility details returned when a soft migration change order is created, which Gson
 * reads from the keys named in SerializedName.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key keeps false or an empty string. The CFA value
 * arrives under the key cfa, and every property is private to the class.
 */
data class ChangeOrderCreateSoftmigrationResponse (
    @Expose @SerializedName("elegibility") private val elegibility: Boolean = false,
    @Expose @SerializedName("freezeDone") private val freezeDone: Boolean = false,
    @Expose @SerializedName("fiscalCode") private val fiscalCode: String = "",
    @Expose @SerializedName("originCustomerCode") private val originCustomerCode: String = "",
    @Expose @SerializedName("portfolioId") private val portfolioId: String = "",
    @Expose @SerializedName("cfa") private val cfa: String = "",
    @Expose @SerializedName("lineActivationDate") private val lineActivationDate: String = "",
    @Expose @SerializedName("accountName") private val accountName: String = "",
    @Expose @SerializedName("penaltyIfDeactivatedToday") private val penaltyIfDeactivatedToday: String = "",
    @Expose @SerializedName("installmentsRequiredAfterDeact") private val installmentsRequiredAfterDeact: String = "",
    @Expose @SerializedName("vatNumber") private val vatNumber: String = ""
) {
}
