/*
 * An exception with no message or cause; only its type tells it apart.
 */
package it.dalvara.dea.ruleengine

class RuleEngineException : Exception()
