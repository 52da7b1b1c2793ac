/*
 * Reporting payload: a container name plus ranked results, serialized under the plural key
 * "rankedResults".
 */
package nba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NbaReportingRequest(
    @Expose
    @SerializedName("containerName")
    val containerName: String,

    @Expose
    @SerializedName("rankedResults")
    val rankedResult: List<NbaReportingRankedResult>
)
