/*
 * Gson-mapped request body carrying tokens and line details under the short keys "tk", "ts" and
 * "k".
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnrichedRequest(
    @Expose @SerializedName("tk") var lineIdToken: String = "",
    @Expose @SerializedName("ts") var tsToken: String = "",
    @Expose @SerializedName("k") var k: String = "",
    @Expose @SerializedName("lineType") var lineType: String = "",
    @Expose @SerializedName("lineInfo") var lineInfo: String = "",
)
