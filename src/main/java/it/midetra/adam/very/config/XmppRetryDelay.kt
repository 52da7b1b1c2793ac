/*
 * Retry delay that ignores the previous value and always returns 1.
 */
package it.midetra.adam.very.config

private object XmppRetryDelay : Function1<Long, Long> {
    override fun invoke(delay: Long): Long {
        return 1L
    }
}
