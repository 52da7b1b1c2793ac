/*
 * Holds family-level identifiers and codes for shared data: family, root integration, tariff plan,
 * role, family, offer and billing center codes, and implements Serializable so it can pass through
 * Java serialization.
 */
package it.dalvara.windmanager.model.dashboard.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string except strRole, which falls back to UNKNOWN when its key
 * is missing.
 */
data class SharedDataFamilyInfo(

    @SerializedName("familyId")
    @Expose
    val familyId: String = "",

    @SerializedName("rootIntegrationId")
    @Expose
    val rootIntegrationId: String = "",

    @SerializedName("tariffPlanCode")
    @Expose
    val tariffPlanCode: String = "",

    @SerializedName("role")
    @Expose
    val strRole: String = "UNKNOWN",

    @SerializedName("familyCode")
    @Expose
    val familyCode: String = "",

    @SerializedName("offerCode")
    @Expose
    val offerCode: String = "",

    @SerializedName("billingCenterCode")
    @Expose
    val billingCenterCode: String = ""
) : Serializable
