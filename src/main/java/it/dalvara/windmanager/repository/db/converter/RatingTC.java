/*
 * Room type converter pair that keeps Rating as a Gson JSON string column. Null values pass
 * through as null in both directions. Invalid JSON stored in the column makes Gson throw while
 * reading.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.Rating;

public class RatingTC {

    @Nullable
    @TypeConverter
    public static String serializeRating(@Nullable Rating value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<Rating>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static Rating parseRating(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<Rating>() {
            }.getType());
        }
        return null;
    }
}
