/*
 * Room type converter pair storing a ToolBarItem list as one JSON array string. The TypeToken
 * carries the generic element type so Gson rebuilds ToolBarItem objects. Null maps to null, and an
 * empty list is stored as "[]".
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.ToolBarItem;

import java.util.List;

public class ListToolBarItemTC {

    @Nullable
    @TypeConverter
    public static String serializeToolBarItems(@Nullable List<ToolBarItem> value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<List<ToolBarItem>>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static List<ToolBarItem> parseToolBarItems(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<List<ToolBarItem>>() {
            }.getType());
        }
        return null;
    }
}
