package it.dalvara.windmanager.service.serializer

import app.detail.CustomerData
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** CustomerData is abstract: a bill-pay body is written with the fields of its actual subclass. */
class BillingPaySubmissionRequestSerializer : JsonSerializer<CustomerData> {
    override fun serialize(src: CustomerData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
