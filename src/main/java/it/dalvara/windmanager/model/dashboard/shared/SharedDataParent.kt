/*
 * Holds one parent line of a shared-data dashboard response as read by Gson: role, unit of
 * measure, consumed-data counter, contract and customer ids, active flag, and nested family-info
 * and child lists.
 */
package it.dalvara.windmanager.model.dashboard.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key phoneNumber fills lineId, and every field has a default, so keys missing from the
 * JSON keep those values.
 */
data class SharedDataParent(

    @SerializedName("role")
    @Expose
    private var strRole: String = "",

    @SerializedName("phoneNumber")
    @Expose
    private var lineId: String = "",

    @SerializedName("unitOfMeasure")
    @Expose
    private var strUnitOfMeasure: String = "",

    @SerializedName("familyInfos")
    @Expose
    private var familyInfoList: MutableList<SharedDataFamilyInfo> = mutableListOf(),

    @SerializedName("children")
    @Expose
    private var childList: MutableList<SharedDataChild> = mutableListOf(),

    @SerializedName("consumedData")
    @Expose
    private var consumedData: Long = 0,

    @SerializedName("contractId")
    @Expose
    private var contractId: String = "",

    @SerializedName("customerId")
    @Expose
    private var customerId: String = "",

    @SerializedName("active")
    @Expose
    private var isActive: Boolean = false
)
