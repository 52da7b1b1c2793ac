package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class EnrichedResponse(
        @Expose
        @SerializedName("tk")
        private var token: String = "",

        @Expose
        @SerializedName("ts")
        private var timeStamp: String = "",

        @Expose
        @SerializedName("linetype")
        private var lineType: String = "",

        @Expose
        @SerializedName("lineinfo")
        private var lineInfo: String = ""
) {
    /**
     * Each field has its spaces turned into '+', e.g. "ab c" becomes "ab+c"; this runs only when
     * the constructor runs.
     */
    init {
        this.token = token.replace(" ", "+", true)

        this.timeStamp = timeStamp.replace(" ", "+", true)

        this.lineInfo = lineInfo.replace(" ", "+", true)

        this.lineType = lineType.replace(" ", "+", true)
    }

    /**
     * Uses the same lowercase keys as the Gson names, so this output parses back into this class.
     */
    fun toJson(): String {
        val obj = JSONObject()
        obj.put("tk", token)
        obj.put("ts", timeStamp)
        obj.put("linetype", lineType)
        obj.put("lineinfo", lineInfo)
        return obj.toString()
    }

    companion object

    fun getLineInfo(): String = lineInfo

    fun getLineType(): String = lineType

    fun getTimeStamp(): String = timeStamp

    fun getToken(): String = token
}
