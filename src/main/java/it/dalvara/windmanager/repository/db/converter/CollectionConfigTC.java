/*
 * Room type converter pair keeping CollectionConfig as a Gson JSON string column. Null values are
 * passed through unchanged in both directions. A stored string that is not valid JSON makes
 * parsing throw.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.CollectionConfig;

public class CollectionConfigTC {

    @Nullable
    @TypeConverter
    public static CollectionConfig parseCollectionConfig(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<CollectionConfig>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static String serializeCollectionConfig(@Nullable CollectionConfig value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<CollectionConfig>() {
            }.getType());
        }
        return null;
    }
}
