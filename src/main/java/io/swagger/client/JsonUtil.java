/*
 * Shares one Gson setup and uses it to turn JSON into Faq objects or lists of them, or into
 * generic objects for any other class, and to turn objects back into JSON. The static block sets
 * up the builder once: nulls are written out, dates are written with the pattern, and dates are
 * read from numbers. Each gson() call builds a new Gson from that public builder, so any change to
 * the builder applies to every later call.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import it.dea.faq.model.Faq;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Makes JSON serialization/deserialization more simple using Gson.
 */
public class JsonUtil {

  public static GsonBuilder gsonBuilder;

  static {
    gsonBuilder = new GsonBuilder();
    gsonBuilder.serializeNulls();
    gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>(){

      @Override
      public Date deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context)
          throws JsonParseException {
        // Reads the value as milliseconds since the epoch, so the pattern above only shapes
        // output; a date sent as text fails to parse here.
        return new Date(json.getAsJsonPrimitive().getAsLong());
      }
    });
    
  }

  // Gets the list type of the class
  public static Type listTypeOf(Class cls) {
    if ("Faq".equalsIgnoreCase(cls.getSimpleName()))
      return new TypeToken<List<Faq>>() {}.getType();
    else
      return new TypeToken<List<Object>>() {}.getType();
  }

  // Gets the type of the class
  public static Type typeOf(Class cls) {
    if ("Faq".equalsIgnoreCase(cls.getSimpleName()))
      return new TypeToken<Faq>() {}.getType();
    else
      return new TypeToken<Object>() {}.getType();
  }

  public static <T> T fromJsonList(String json, Class cls) {
    return (T) gson().fromJson(json, listTypeOf(cls));
  }

  public static <T> T fromJson2(String json, Class cls) {
    return (T) gson().fromJson(json, typeOf(cls));
  }

  public static Gson gson() {
    return gsonBuilder.create();
  }

  public static String toJson2(Object object) {
    return gson().toJson(object);
  }
}
