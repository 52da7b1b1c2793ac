/*
 * Room type converter pair that stores OurNetworkConfig as JSON text via Gson and parses it on
 * read. Null maps to null both ways. Malformed JSON already in the column makes the parse method
 * throw.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.OurNetworkConfig;

public class OurNetworkConfigTC {

    @Nullable
    @TypeConverter
    public static String serializeOurNetworkConfig(@Nullable OurNetworkConfig value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<OurNetworkConfig>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static OurNetworkConfig parseOurNetworkConfig(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<OurNetworkConfig>() {
            }.getType());
        }
        return null;
    }
}
