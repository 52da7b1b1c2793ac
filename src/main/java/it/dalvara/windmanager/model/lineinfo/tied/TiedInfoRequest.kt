/*
 * Gson request body that identifies a line and a contract, with the contract status given as text.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields default to empty strings. Gson still writes empty strings to the JSON, while it
 * leaves out null values.
 */
data class TiedInfoRequest(
    @Expose
    @SerializedName("lineId")
    val lineId: String = "",
    @Expose
    @SerializedName("contractId")
    val contractId: String = "",
    @Expose
    @SerializedName("contractStatus")
    val contractStatus: String = ""
)
