/*
 * Room type converter pair that stores Interstitial as a Gson JSON string column and rebuilds it
 * on read. Null stays null in both directions. Invalid stored JSON makes the parse method throw.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.Interstitial;

public class InterstitialTC {

    @Nullable
    @TypeConverter
    public static Interstitial parseInterstitial(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<Interstitial>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static String serializeInterstitial(@Nullable Interstitial value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<Interstitial>() {
            }.getType());
        }
        return null;
    }
}
