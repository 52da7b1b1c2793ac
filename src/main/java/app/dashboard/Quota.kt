package app.dashboard

/**
 * Holds a current and a maximum amount, both defaulting to zero.
 */
class Quota(val actualValue: Long = 0L, val maxValue: Long = 0L) {

}
