/*
 * Wraps one private SharedPreferences file with string reads, writes and a full clear; writes use
 * apply(), so a new value can be read at once while it is saved to disk in the background.
 */
package it.midetra.adam.module.login.data.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * The login module's key/value store (login and registration state).
 */
class Prefs private constructor(private val preferences: SharedPreferences) {

    fun save(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun removeAll() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val NAME = "adam_login_prefs"

        /**
         * A null context gives no store at all, so callers must handle null.
         */
        @JvmStatic
        fun getPrefs(context: Context?): Prefs? =
            context?.let { Prefs(it.getSharedPreferences(NAME, Context.MODE_PRIVATE)) }
    }
}
