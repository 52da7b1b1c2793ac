/*
 * Room type converter pair that persists BannerOffers as Gson JSON text. A null value stays null
 * both ways, and unparsable stored text makes Gson throw during reading.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.config3.BannerOffers;

public class BannerOffersTC {

    @Nullable
    @TypeConverter
    public static BannerOffers parseBannerOffers(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<BannerOffers>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static String serializeBannerOffers(@Nullable BannerOffers value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<BannerOffers>() {
            }.getType());
        }
        return null;
    }
}
