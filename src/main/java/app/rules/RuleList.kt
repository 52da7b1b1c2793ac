/*
 * Binds a mutable rule list to one fixed value; validate collects, in list order, the message of
 * each applicable rule that fails.
 */
package app.rules

abstract class RuleList<T>(val value: T) : ArrayList<Rule<T>>(), RuleSet<T> {

	override fun validate(): ValidationResult {
		val failedRules = java.util.ArrayList<String>()
		forEach {
			if (it.isApplicable(value)) {
				if (!it.isSatisfied(value)) {
					failedRules.add(it.message)
				}
			}
		}
		return ValidationResult(failedRules)
	}
}
