/*
 * Room type converter pair storing a MenuItem list as one JSON array string. The TypeToken keeps
 * the element type so Gson rebuilds MenuItem objects. Null maps to null both ways, while an empty
 * list stays "[]".
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.MenuItem;

import java.util.List;

public class ListMenuItemTC {

    @Nullable
    @TypeConverter
    public static String serializeMenuItems(@Nullable List<MenuItem> value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<List<MenuItem>>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static List<MenuItem> parseMenuItems(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<List<MenuItem>>() {
            }.getType());
        }
        return null;
    }
}
