/*
 * A RuleList bound to the given Context, filled at construction with four rules added in the order
 * the init block lists them.
 */
package app.registry

import android.content.Context
import app.iar.AccessWithoutErrorRule
import app.iar.LastVersionRatedRule
import app.iar.LineStatusRule
import app.iar.SuccessLastRenewalRule
import app.rules.RuleList

class ComponentRegistry(context: Context) : RuleList<Context>(context) {

    init {
      add(AccessWithoutErrorRule())
        add(LastVersionRatedRule())
        add(SuccessLastRenewalRule())
        add(LineStatusRule())

    }

}
