/*
 * Reads a login flag stored under the "LOGIN_STATE" key in Prefs and compares it against
 * LOGIN_STATE_OK. Each helper fetches Prefs again on every call, so nothing is cached between
 * calls.
 */
package it.midetra.adam.module.login.ui

import android.content.Context
import it.midetra.adam.module.login.data.helper.Prefs

class LoginState {

    companion object {
        const val LOGIN_STATE_OK: String = "OK"
        const val LOGIN_STATE_KO: String = "KO"
        const val LOGIN_STATE_UNDEFINED: String = "UNDEFINED"

        /**
         * A missing key reads as LOGIN_STATE_UNDEFINED. When getPrefs gives null, the safe call
         * makes this return null.
         */
        fun getLoginState(context: Context): String? {
            val prefs = Prefs.getPrefs(context)
            return prefs?.getString("LOGIN_STATE", LOGIN_STATE_UNDEFINED)
        }

        fun isLogged(context: Context): Boolean {
            val prefs = Prefs.getPrefs(context)
            return prefs?.getString("LOGIN_STATE", LOGIN_STATE_UNDEFINED) == LOGIN_STATE_OK
        }

        /**
         * Returns true for KO, UNDEFINED, any other stored value, or a null Prefs, since only an
         * exact "OK" counts as logged.
         */
        fun isNotLogged(context: Context): Boolean {
            val prefs = Prefs.getPrefs(context)
            return prefs?.getString("LOGIN_STATE", LOGIN_STATE_UNDEFINED) != LOGIN_STATE_OK
        }

        /**
         * Calls removeAll on the store rather than removing only the LOGIN_STATE key.
         */
        fun clearPref(context: Context) {
            val prefs = Prefs.getPrefs(context)
            prefs?.removeAll()
        }
    }
}
