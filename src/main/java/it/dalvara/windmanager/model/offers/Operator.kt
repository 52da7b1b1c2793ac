/*
 * Describes an operator from the JSON: commercial name, numeric id, oloCode and a list of
 * donatingCodes. Only commercialName and oloCode are public, and id stays 0 when missing.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Operator(
    @SerializedName("commercialName") @Expose val commercialName: String = "",
    @SerializedName("id") @Expose private val id: Int = 0,
    @SerializedName("oloCode") @Expose val oloCode: String = "",
    @SerializedName("donatingCodes") @Expose private val donatingCodes: List<String> = arrayListOf()
)
