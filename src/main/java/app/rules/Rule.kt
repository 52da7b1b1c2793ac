package app.rules

interface Rule<T> {
    fun isSatisfied(item: T): Boolean
    /**
     * Rules that do not apply to an item are skipped rather than counted as failed.
     */
    fun appliesTo(item: T): Boolean
    fun getMessage(): String
}
