/*
 * Exposes a rule engine as a read-only list of rules sharing one context type.
 */
package it.dalvara.dea.ruleengine

interface IRuleEngine<T>: List<IRule<T>>
