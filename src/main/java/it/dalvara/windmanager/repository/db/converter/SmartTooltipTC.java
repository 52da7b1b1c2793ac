/*
 * Room type converter pair that serializes SmartTooltip to JSON text with Gson and deserializes it
 * on read. Null stays null on both sides. Malformed stored JSON causes parsing to throw.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.SmartTooltip;

public class SmartTooltipTC {

    @Nullable
    @TypeConverter
    public static String serializeSmartTooltip(@Nullable SmartTooltip value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<SmartTooltip>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static SmartTooltip parseSmartTooltip(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<SmartTooltip>() {
            }.getType());
        }
        return null;
    }
}
