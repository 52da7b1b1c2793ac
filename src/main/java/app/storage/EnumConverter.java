/*
 * Room type converters between LoginType and its string form, passing null through in both
 * directions.
 */
package app.storage;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import app.customer.LoginType;

public class EnumConverter {

	@Nullable
	@TypeConverter
	public static LoginType stringToEnum(@Nullable final String s) {
		// Null or empty strings give null; a string that is not a constant name makes valueOf
		// throw IllegalArgumentException.
		if (!TextUtils.isEmpty(s)) return LoginType.valueOf(s);
		return null;
	}

	@Nullable
	@TypeConverter
	public static String enumToString(@Nullable final LoginType e) {
		return e == null ? null : e.toString();
	}
}
