/*
 * Declares a class in the rule engine package with no members or state.
 */
package it.dalvara.dea.ruleengine

class RuleEngineResponse {
}
