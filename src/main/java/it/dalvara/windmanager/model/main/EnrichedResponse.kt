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
     * Each field has its spaces turned into '+', e.g. "ab c" becomes "ab+c"; the getters and toJson
     * apply the same rule, so values set directly on the fields are covered too.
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
        obj.put("tk", getToken())
        obj.put("ts", getTimeStamp())
        obj.put("linetype", getLineType())
        obj.put("lineinfo", getLineInfo())
        return obj.toString()
    }

    companion object

    fun getLineInfo(): String = lineInfo.replace(" ", "+", true)

    fun getLineType(): String = lineType.replace(" ", "+", true)

    fun getTimeStamp(): String = timeStamp.replace(" ", "+", true)

    fun getToken(): String = token.replace(" ", "+", true)
}
