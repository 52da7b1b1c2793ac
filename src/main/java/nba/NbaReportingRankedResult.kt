/*
 * One ranked entry in a reporting request: an identifier, its action string and its integer rank.
 */
package nba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NbaReportingRankedResult(
    @Expose
    @SerializedName("identifier")
    val identifier: String,

    @Expose
    @SerializedName("action")
    val action: String,

    @Expose
    @SerializedName("rank")
    val rank: Int
)
