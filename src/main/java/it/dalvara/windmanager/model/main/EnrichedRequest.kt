/*
 * Gson model of a request body whose five string fields map to the JSON keys tk, ts, k, lineType
 * and lineInfo.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a no-argument instance can be built.
 */
data class EnrichedRequest(
        @Expose
        @SerializedName("tk")
        private var lineIdToken: String = "",

        @Expose
        @SerializedName("ts")
        private var tsToken: String = "",

        @Expose
        @SerializedName("k")
        private var k: String = "",

        @Expose
        @SerializedName("lineType")
        private var lineType: String = "",

        @Expose
        @SerializedName("lineInfo")
        private var lineInfo: String = ""
)
