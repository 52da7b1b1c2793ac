/*
 * Request payload with one required input, four optional inputs and a channel string. input2 to
 * input5 may be null, and Gson leaves null fields out of the JSON unless serializeNulls is
 * enabled.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListParametersTag(
    @SerializedName("input1") @Expose private val input1: String,
    @SerializedName("input2") @Expose private val input2: String?,
    @SerializedName("input3") @Expose private val input3: String?,
    @SerializedName("input4") @Expose private val input4: String?,
    @SerializedName("input5") @Expose private val input5: String?,
    @SerializedName("channel") @Expose private val channel: String
)
