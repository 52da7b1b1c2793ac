/*
 * Room type converter that writes a list as a JSON string with Gson.
 */
package app.storage;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListJsonConverter {
	@Nullable
	@TypeConverter
	public static String serializeList(@Nullable List<Object> list) {
		// Null and empty lists are both stored as null, so an empty list is not kept distinct.
		if (list == null || list.isEmpty()) return null;
		Gson gson = new Gson();
		return gson.toJson(list, new TypeToken<List<Object>>() {}.getType());
	}
}
