/*
 * Bundles a contract's privacy agreement groups with a date stamp.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContractAgreementsOrdered(
    @JvmField
    var date: Long = 0L,
    @SerializedName("contractId")
    @Expose
    var contractId: String? = "",
    @SerializedName("integrationId")
    @Expose
    var integrationId: String? = "",
    @SerializedName("agreementGroups")
    @Expose
    var agreementGroups: List<PrivacyAgreementGroup>? = arrayListOf()
) : Serializable
