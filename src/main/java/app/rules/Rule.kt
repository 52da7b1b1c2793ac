/*
 * One check: whether it applies, whether it passes, and its failure message.
 */
package app.rules

interface Rule<T> {
    fun isSatisfied(item: T): Boolean
    fun isApplicable(item: T): Boolean
    val message: String
}
