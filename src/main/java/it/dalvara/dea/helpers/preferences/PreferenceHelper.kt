package it.dalvara.dea.helpers.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import it.dalvara.dea.helpers.environment.DeaEnvironment.DeaEnv

class PreferenceHelper(val context: Context) {

    private val preferences: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(context)

    var currentEnvironment: DeaEnv?
        get() {
            val name: String = preferences?.getString("environment", "PROD") ?: "PROD"
            // An absent key reads as PROD, but a stored name matching no DeaEnv returns null.
            return DeaEnv.values().firstOrNull { env: DeaEnv ->
                env.name == name
            }
        }
        set(value) {
            // Uses synchronous commit, unlike the other setters; a null value removes the key, so
            // the getter falls back to PROD.
            preferences?.edit()?.putString("environment", value?.name)?.commit()
        }

    fun isFirstTimeBonus(): Boolean {
        return preferences!!.getBoolean(FIRST_TIME_BONUS, true)
    }

    fun isFirstTimeReferred(): Boolean {
        // Defaults to true until a setter has stored a value.
        return preferences?.getBoolean(FIRST_TIME_REFERRED, true) ?: true
    }

    fun isFirstTimeMgm(): Boolean {
        return preferences?.getBoolean(FIRST_TIME_MGM, true) ?: true
    }

    fun setFirstTimeBonus(firstTimeBonus: Boolean) {
        preferences?.edit()?.putBoolean(FIRST_TIME_BONUS, firstTimeBonus)?.apply()
    }

    fun setFirstTimeReferred(firstTimeReferred: Boolean) {
        preferences?.edit()?.putBoolean(FIRST_TIME_REFERRED, firstTimeReferred)?.apply()
    }

    fun setFirstTimeMgm(firstTimeMgm: Boolean) {
        preferences?.edit()?.putBoolean(FIRST_TIME_MGM, firstTimeMgm)?.apply()
    }

    companion object {
        private const val FIRST_TIME_BONUS = "FIRST_TIME_BONUS"
        private const val FIRST_TIME_REFERRED = "FIRST_TIME_REFERRED"
        private const val FIRST_TIME_MGM = "FIRST_TIME_MGM"
    }
}
