/*
 * Room type converter pair storing LoginType as its text form. Reading uses valueOf, so the round
 * trip depends on toString producing a constant name. A null or empty column yields null, and an
 * unknown name makes valueOf throw IllegalArgumentException.
 */
package it.dalvara.windmanager.repository.db.converter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import it.dalvara.windmanager.model.main.LoginType;

public class LoginTypeTC {

    @Nullable
    @TypeConverter
    public static LoginType parseLoginType(@Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            return LoginType.valueOf(value);
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static String serializeLoginType(@Nullable LoginType value) {
        if (value != null) {
            return value.toString();
        }
        return null;
    }
}
