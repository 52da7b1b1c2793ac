/*
 * Reads a registration flag stored under the "REGISTRATION_STATE" key in Prefs and tests it
 * against REGISTRATION_STATE_OK. The key falls back to UNDEFINED when absent, and the getter
 * yields null when getPrefs returns null.
 */
package it.midetra.adam.module.login.ui

import android.content.Context
import it.midetra.adam.module.login.data.helper.Prefs

class RegistrationState {

    companion object {
        const val REGISTRATION_STATE_OK: String = "OK"
        const val REGISTRATION_STATE_KO: String = "KO"
        const val REGISTRATION_STATE_UNDEFINED: String = "UNDEFINED"

        fun getRegistrationState(context: Context): String? {
            val prefs = Prefs.getPrefs(context)
            return prefs?.getString("REGISTRATION_STATE", REGISTRATION_STATE_UNDEFINED)
        }

        /**
         * False unless the stored value is exactly "OK", including when Prefs is null. clearPref
         * below calls removeAll rather than deleting this one key.
         */
        fun isRegistration(context: Context): Boolean {
            val prefs = Prefs.getPrefs(context)
            return prefs?.getString("REGISTRATION_STATE", REGISTRATION_STATE_UNDEFINED) == REGISTRATION_STATE_OK
        }

        fun clearPref(context: Context) {
            val prefs = Prefs.getPrefs(context)
            prefs?.removeAll()
        }
    }
}
