/*
 * Room type converter pair that persists WhereAreMyLinesTip as Gson JSON text and reads it back
 * into the object. Null passes through unchanged in both directions. Stored text Gson cannot parse
 * raises an exception on read.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.WhereAreMyLinesTip;

public class WhereAreMyLinesTipTC {

    @Nullable
    @TypeConverter
    public static String serializeWhereAreMyLinesTip(@Nullable WhereAreMyLinesTip value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<WhereAreMyLinesTip>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static WhereAreMyLinesTip parseWhereAreMyLinesTip(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<WhereAreMyLinesTip>() {
            }.getType());
        }
        return null;
    }
}
