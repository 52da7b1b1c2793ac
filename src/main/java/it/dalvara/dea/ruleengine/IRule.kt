/*
 * Marker interface for a rule over a context of type T, with no members.
 */
package it.dalvara.dea.ruleengine

interface IRule<T>
