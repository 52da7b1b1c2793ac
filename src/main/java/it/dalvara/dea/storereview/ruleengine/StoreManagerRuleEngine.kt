/*
 * Builds a rule engine bound to an Android Context and fills its rule list as soon as it is
 * constructed. Rules are appended in a fixed order, so code that iterates the engine sees them in
 * that sequence.
 */
package it.dalvara.dea.storereview.ruleengine

import android.content.Context
import it.dalvara.dea.ruleengine.RuleEngine
import it.dalvara.dea.storereview.ruleengine.rules.AccessWithoutErrorRule
import it.dalvara.dea.storereview.ruleengine.rules.NotHasRatedRule
import it.dalvara.dea.storereview.ruleengine.rules.SuccessfulOfferRenewRule

class StoreManagerRuleEngine(context:Context): RuleEngine<Context>(context) {
    init {
        add(AccessWithoutErrorRule())
        add(NotHasRatedRule())
        add(SuccessfulOfferRenewRule())
    }
}
