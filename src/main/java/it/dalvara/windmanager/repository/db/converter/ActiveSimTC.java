/*
 * Room type converter pair that stores ActiveSim as a JSON text column via Gson. Null maps to null
 * in both directions. Malformed JSON in the column makes Gson throw when the row is read.
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.main.config.ActiveSim;

public class ActiveSimTC {

    @Nullable
    @TypeConverter
    public static ActiveSim parseActiveSim(@Nullable String value) {
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<ActiveSim>() {
            }.getType());
        }
        return null;
    }

    @Nullable
    @TypeConverter
    public static String serializeActiveSim(@Nullable ActiveSim value) {
        if (value != null) {
            return new Gson().toJson(value, new TypeToken<ActiveSim>() {
            }.getType());
        }
        return null;
    }
}
