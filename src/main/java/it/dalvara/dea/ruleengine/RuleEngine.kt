/*
 * Base engine that holds a context and is itself a mutable list of rules over that context.
 */
package it.dalvara.dea.ruleengine

abstract class RuleEngine<T>(val context: T): ArrayList<IRule<T>>(), IRuleEngine<T> {
}
