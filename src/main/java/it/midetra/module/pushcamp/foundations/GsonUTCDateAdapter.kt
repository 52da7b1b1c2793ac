/*
 * Converts Date to and from UTC timestamps with millisecond precision, acting as both Gson
 * serializer and deserializer. One SimpleDateFormat, set up in init, serves both directions, and
 * because that class is not thread-safe both methods are synchronized on the adapter.
 */
package it.midetra.module.pushcamp.foundations

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private lateinit var dateFormat: DateFormat
    /**
     * The Z is quoted literal text, so parsed input must end in Z, and a numeric offset such as
     * +02:00 fails.
     */
    val DATE_FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    init {
        dateFormat = SimpleDateFormat(DATE_FORMAT_DATE_TIME, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    override fun serialize(
        date: Date?,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(dateFormat!!.format(date))
    }

    @Synchronized
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Date {
        try {
            return dateFormat!!.parse(jsonElement.asString)
        } catch (e: ParseException) {
            // Rethrowing as JsonParseException lets Gson report bad dates as its own error type.
            throw JsonParseException(e)
        }

    }
}
