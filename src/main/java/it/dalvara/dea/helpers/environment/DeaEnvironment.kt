/*
 * Holds a process-wide enabled flag derived from the environment stored in preferences; configure
 * must run before isEnabled can report anything but false.
 */
package it.dalvara.dea.helpers.environment

import android.content.Context
import android.util.Log
import it.midetra.eime.core.services.logging.AdamLogger
import it.dalvara.dea.helpers.preferences.PreferenceHelper

object DeaEnvironment {

    private var enabled: Boolean = false

    fun isEnabled() = enabled

    enum class DeaEnv(name: String) {
        TEST("TEST"),
        BS("BS"),
        PROD("PROD");
    }

    fun configure(context: Context, preferenceHelper: PreferenceHelper) {
        val env = preferenceHelper.currentEnvironment
        Log.e("DASHBOARD_DEA", "Environment is "+env?.name)
        // Called with false on every configure, whatever the environment.
        AdamLogger.enable(false)
        // TEST and BS enable the flag; PROD and a null environment disable it.
        when(env) {
            DeaEnv.TEST -> {
                enabled = true
            }
            DeaEnv.BS -> {
                enabled = true
            }
            else -> {
                enabled = false
            }
        }
    }
}
