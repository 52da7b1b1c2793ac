/*
 * Holds tokens and line data returned for an enriched line, restores '+' characters in them and
 * can rebuild them as JSON with the same keys.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class EnrichedResponse(
    @Expose @SerializedName("tk") var token: String = "",
    @Expose @SerializedName("ts") var timeStamp: String = "",
    @Expose
    @SerializedName("linetype")
    var lineType: String = "",
    @Expose @SerializedName("lineinfo") var lineInfo: String = "",
) {
    /**
     * Runs on construction and rewrites values passed to the constructor, for example "a b"
     * becomes "a+b".
     */
    init {
        // Spaces are turned back into '+'
        token = token.replace(" ", "+", true)
        timeStamp = timeStamp.replace(" ", "+", true)
        lineInfo = lineInfo.replace(" ", "+", true)
        lineType = lineType.replace(" ", "+", true)
    }

    /**
     * Builds the JSON by hand with org.json, using the four serialized keys rather than the
     * property names.
     */
    fun toJson(): String {
        val json = JSONObject()
        json.put("tk", token)
        json.put("ts", timeStamp)
        json.put("linetype", lineType)
        json.put("lineinfo", lineInfo)
        return json.toString()
    }

    companion object
}
