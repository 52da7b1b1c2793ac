/*
 * Room type converter pair that writes FacebookDialog as JSON text using Gson and reads it back.
 * Null maps to null on both sides. Malformed stored JSON causes Gson to throw when parsing.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.FacebookDialog;

public class FacebookDialogTC {

    @Nullable
    @TypeConverter
    public static FacebookDialog parseFacebookDialog(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<FacebookDialog>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static String serializeFacebookDialog(@Nullable FacebookDialog value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<FacebookDialog>() {
            }.getType());
        }
        return null;
    }
}
