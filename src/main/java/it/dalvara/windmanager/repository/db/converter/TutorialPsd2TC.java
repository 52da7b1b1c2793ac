/*
 * Room type converter pair that stores TutorialPsd2 as a Gson JSON string and rebuilds it when
 * read. A null value maps to null both ways. A stored string that is not valid JSON makes the
 * parse method throw.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.TutorialPsd2;

public class TutorialPsd2TC {

    @Nullable
    @TypeConverter
    public static String serializeTutorialPsd2(@Nullable TutorialPsd2 value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<TutorialPsd2>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static TutorialPsd2 parseTutorialPsd2(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<TutorialPsd2>() {
            }.getType());
        }
        return null;
    }
}
