/*
 * Mirrors the IAR_SUCCESS_LAST_RENEWAL flag in MySharedPref as the rule result for any context;
 * when the flag was never written, the rule is not satisfied.
 */
package app.iar

import android.content.Context
import android.content.SharedPreferences
import app.rules.Rule

class SuccessLastRenewalRule : Rule<Context> {
    override val message = SuccessLastRenewalRule::class.simpleName ?: ""

    override fun isSatisfied(dataObject: Context): Boolean {
        val pref: SharedPreferences = dataObject.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        return pref.getBoolean("IAR_SUCCESS_LAST_RENEWAL", false)
    }

    override fun isApplicable(dataObject: Context): Boolean {
        return true
    }
}
