/*
 * Checks a private preference counter: the rule applies to every context and is satisfied once
 * IAR_ACCESS_WITHOUT_ERROR reaches 5.
 */
package app.iar

import android.content.Context
import android.content.SharedPreferences
import app.rules.Rule

class AccessWithoutErrorRule : Rule<Context> {
    override val message = AccessWithoutErrorRule::class.simpleName ?: ""

    override fun isSatisfied(dataObject: Context): Boolean {
        val pref: SharedPreferences = dataObject.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the rule starts unsatisfied.
        val nAccessWithoutError = pref.getInt("IAR_ACCESS_WITHOUT_ERROR", 0)
        return nAccessWithoutError >= 5
    }

    override fun isApplicable(dataObject: Context): Boolean {
        return true
    }}
