/*
 * A pair of Room converters that store a Winday as a Gson-produced JSON string and rebuild it on
 * read, passing null through unchanged in each direction.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.Winday;

public class WindayTC {
    @Nullable
    @TypeConverter
	public static String toJson5(@Nullable Winday param) {
		if (param != null) {
			return new Gson().toJson(param, new TypeToken<Winday>() {
			}.getType());
		} else {
			return null;
		}
	}

    @Nullable
    @TypeConverter
	public static Winday fromJson3(@Nullable String param) {
		if (param != null) {
			// If the stored text is malformed, Gson throws JsonSyntaxException out of the read.
			return new Gson().fromJson(param, new TypeToken<Winday>() {
			}.getType());
		} else {
			return null;
		}
	}
}
