package it.dalvara.windmanager.service.serializer

import app.model4.TopUpSubmissionRequest
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * TopUpSubmissionRequest is abstract: a body declared with it is written with the fields of its
 * actual subclass (card, PayPal, CDC), not only the base ones.
 */
class TopUpSubmissionRequestSerializer : JsonSerializer<TopUpSubmissionRequest> {
    override fun serialize(src: TopUpSubmissionRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
