package it.dalvara.windmanager.service.serializer

import app.offer.InsightSummaryGroup
import app.offer.TrafficInsight
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A group of traffic insights comes either as a bare array of insights or as an object holding
 * them under insightSummaryValues; both give the same group.
 */
class InsightsSummaryGroupDeserializer : JsonDeserializer<InsightSummaryGroup> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): InsightSummaryGroup {
        val values = when {
            json.isJsonArray -> json.asJsonArray
            json.isJsonObject && json.asJsonObject.has("insightSummaryValues") -> json.asJsonObject.getAsJsonArray("insightSummaryValues")
            else -> null
        }
        return InsightSummaryGroup(values?.map { context.deserialize<TrafficInsight>(it, TrafficInsight::class.java) } ?: mutableListOf())
    }
}
