/*
 * A Gson adapter for Date. serialize writes the date as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' text in UTC.
 * deserialize accepts either that text or a JSON number of epoch milliseconds. Both methods share
 * one SimpleDateFormat, which is not thread-safe, so they are synchronized on the adapter.
 */
package it.midetra.talk.eime.core.foundations.helpers.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates as ISO 8601 text in UTC and reads them back; a number is read as milliseconds.
 */
public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private final DateFormat dateFormat;

    public GsonUTCDateAdapter() {
        // The Z is a literal, so the output is correct only because the zone is set to UTC on the
        // next line. For example, epoch 0 is written as 1970-01-01T00:00:00.000Z.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(dateFormat.format(date));
    }

    @Override
    public synchronized Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A JSON object or array makes getAsJsonPrimitive throw IllegalStateException. Text
        // without the millisecond part fails to parse and is rethrown as JsonParseException.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        try {
            return dateFormat.parse(primitive.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
