/*
 * Satisfied while the version stored under IAR_LAST_VERSION_RATED in MySharedPref is below the
 * constant in nCurrentVersion, and applies to every context.
 */
package app.iar

import android.content.Context
import android.content.SharedPreferences
import app.rules.Rule

class LastVersionRatedRule : Rule<Context> {
    override val message = LastVersionRatedRule::class.simpleName ?: ""

    override fun isSatisfied(dataObject: Context): Boolean {
        val pref: SharedPreferences = dataObject.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        // An absent key reads as 0, which always passes the check.
        val nVersion = pref.getInt("IAR_LAST_VERSION_RATED", 0)
        val nCurrentVersion = 3010201
        return nVersion < nCurrentVersion
    }

    override fun isApplicable(dataObject: Context): Boolean {
        return true
    }
}
