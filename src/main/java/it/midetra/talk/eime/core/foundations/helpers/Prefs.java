/*
 * Wraps one private SharedPreferences file, opened from the SDK context on the first getPrefs
 * call. All reads and writes go through that single instance. Writes use apply, so the in-memory
 * values change at once and reach disk in the background.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import it.midetra.talk.eime.core.foundations.android.Android;

/**
 * The chat SDK's own preferences file.
 */
public final class Prefs {
    private static final String FILE = "eime_prefs";
    private static Prefs instance;

    private final SharedPreferences preferences;

    private Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized Prefs getPrefs() {
        if (instance == null) {
            // Android.getContext() must already return a context on the first call; after that the
            // same file object is reused.
            instance = new Prefs(Android.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE));
        }
        return instance;
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A key saved as a long must be read back with getLong or loadLong, because SharedPreferences
     * throws ClassCastException when a stored value is read as another type.
     */
    public void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** Same as getLong. */
    public long loadLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }
}
