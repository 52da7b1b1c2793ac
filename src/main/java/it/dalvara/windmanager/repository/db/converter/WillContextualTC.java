/*
 * Room type converters that turn a WillContextual into JSON text for storage and back again on
 * read, using Gson with the generic type captured by a TypeToken. A null value maps to null in
 * both directions, so nullable columns round-trip.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.WillContextual;

public class WillContextualTC {
    @Nullable
    @TypeConverter
	public static String toJson4(@Nullable WillContextual param) {
		if (param != null) {
			return new Gson().toJson(param, new TypeToken<WillContextual>() {
			}.getType());
		} else {
			return null;
		}
	}

    @Nullable
    @TypeConverter
	public static WillContextual fromJson2(@Nullable String param) {
		if (param != null) {
			return new Gson().fromJson(param, new TypeToken<WillContextual>() {
			}.getType());
		} else {
			return null;
		}
	}
}
