/*
 * A list of rules that can validate itself into a result.
 */
package app.rules

interface RuleSet<T> : List<Rule<T>> {
    fun validate(): ValidationResult
}
