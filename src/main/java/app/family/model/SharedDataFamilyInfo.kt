/*
 * Serializable record of seven private string properties that Gson fills from JSON keys of the
 * same names, except role, which maps to strRole.
 */
package app.family.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SharedDataFamilyInfo(
    @Expose @SerializedName("familyId")
    private var familyId: String = "",
    @Expose @SerializedName("rootIntegrationId")
    private var rootIntegrationId: String = "",
    @Expose @SerializedName("tariffPlanCode")
    private var tariffPlanCode: String = "",
    @Expose @SerializedName("role")
    private var strRole: String = "UNKNOWN",
    @Expose @SerializedName("familyCode")
    private var familyCode: String = "",
    @Expose @SerializedName("offerCode")
    private var offerCode: String = "",
    @Expose @SerializedName("billingCenterCode")
    private var billingCenterCode: String = ""
) : Serializable
