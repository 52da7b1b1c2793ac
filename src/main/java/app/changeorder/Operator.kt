/*
 * Describes an operator read from JSON: commercial name, numeric id, OLO code and donating codes;
 * missing keys give empty values and id 0.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Operator(
    @Expose @SerializedName("commercialName") val commercialName: String = "",
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("oloCode") val oloCode: String = "",
    @Expose @SerializedName("donatingCodes") val donatingCodes: List<String> = ArrayList()
)
