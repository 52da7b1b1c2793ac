/*
 * Serializes a LandingCounter list to Gson JSON text for Room, and offers only this one direction.
 * A null list and an empty list both become null, so an empty list is not stored as "[]".
 */
package it.dalvara.windmanager.repository.db.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.model.landing.LandingCounter;

import java.util.List;

public class LandingCounterTC {

    @Nullable
    @TypeConverter
    public static String serializeLandingCounters(@Nullable List<LandingCounter> value) {
        if (value != null && !value.isEmpty()) {
            return new Gson().toJson(value, new TypeToken<List<LandingCounter>>() {
            }.getType());
        }
        return null;
    }
}
