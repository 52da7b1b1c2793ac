/*
 * Reports the IAR_LINE_STATUS flag from MySharedPref as the rule result, for every context; a
 * missing flag counts as false, so the rule fails.
 */
package app.iar

import android.content.Context
import android.content.SharedPreferences
import app.rules.Rule

class LineStatusRule : Rule<Context> {
    override val message = LineStatusRule::class.simpleName ?: ""

    override fun isSatisfied(dataObject: Context): Boolean {
        val pref: SharedPreferences = dataObject.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        return pref.getBoolean("IAR_LINE_STATUS", false)
    }

    override fun isApplicable(dataObject: Context): Boolean {
        return true
    }
}
