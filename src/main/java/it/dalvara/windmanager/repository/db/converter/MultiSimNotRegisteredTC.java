/*
 * Room type converter pair that persists MultiSimNotRegistered as Gson JSON text and parses it
 * back on read. A null value passes through as null in both directions. Stored text that Gson
 * cannot parse makes the read fail with an exception.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.MultiSimNotRegistered;

public class MultiSimNotRegisteredTC {

    @Nullable
    @TypeConverter
    public static String serializeMultiSimNotRegistered(@Nullable MultiSimNotRegistered value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<MultiSimNotRegistered>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static MultiSimNotRegistered parseMultiSimNotRegistered(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<MultiSimNotRegistered>() {
            }.getType());
        }
        return null;
    }
}
