/*
 * Rule over an Android Context, declared with no members.
 */
package it.dalvara.dea.storereview.ruleengine.rules

import android.content.Context
import it.dalvara.dea.ruleengine.IRule

class NotHasRatedRule: IRule<Context> {
}
