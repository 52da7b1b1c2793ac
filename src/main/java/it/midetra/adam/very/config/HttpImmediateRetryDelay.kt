/*
 * Next delay: 100 after 0, otherwise double the last (100, 200, 400).
 */
package it.midetra.adam.very.config

private object HttpImmediateRetryDelay : Function1<Long, Long> {
    override fun invoke(delay: Long): Long {
        return if (delay == 0L) 100L else delay * 2
    }
}
