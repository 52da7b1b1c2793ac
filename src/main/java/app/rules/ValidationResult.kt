/*
 * Holds failed-rule messages; valid is computed once at construction and not updated afterwards.
 */
package app.rules

class ValidationResult(
    var failedRules: java.util.ArrayList<String>
) {
    var valid: Boolean = failedRules.isEmpty()
}
