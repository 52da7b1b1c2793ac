/*
 * Room converters that map a Windy to a JSON string and back through Gson; a null value or a null
 * column yields null.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.Windy;

public class WindyTC {
    @Nullable
    @TypeConverter
	public static String toJson6(@Nullable Windy param) {
		if (param != null) {
			return new Gson().toJson(param, new TypeToken<Windy>() {
			}.getType());
		} else {
			return null;
		}
	}

    /**
     * Room picks converters by the Windy parameter and return types, so the method names do not
     * affect which one it uses.
     */
    @Nullable
    @TypeConverter
	public static Windy fromJson4(@Nullable String param) {
		if (param != null) {
			return new Gson().fromJson(param, new TypeToken<Windy>() {
			}.getType());
		} else {
			return null;
		}
	}
}
