/*
 * Describes one child line in shared data: role and status kept as raw strings, line identifier
 * under key phoneNumber, unit of measure, consumed data amount, customer and contract identifiers,
 * and optional family info.
 */
package it.dalvara.windmanager.model.dashboard.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default of an empty string, zero or null, so a missing JSON key leaves that
 * value.
 */
data class SharedDataChild(
    @SerializedName("role")
    @Expose
    val strRole: String = "",

    @SerializedName("phoneNumber")
    @Expose
    val lineId: String = "",

    @SerializedName("unitOfMeasure")
    @Expose
    val unitOfMeasure: String = "",

    @SerializedName("familyInfo")
    @Expose
    val familyInfo: SharedDataFamilyInfo? = null,

    @SerializedName("consumedData")
    @Expose
    val consumedData: Long = 0,

    @SerializedName("customerId")
    @Expose
    val customerId: String = "",

    @SerializedName("contractId")
    @Expose
    val contractId: String = "",

    @SerializedName("status")
    @Expose
    val strStatus: String = ""
)
