/*
 * Look-back windows for usage history, plus an UNKNOWN value.
 */
package usage

enum class UsageRange {
    UNKNOWN,
    LAST_MONTH,
    LAST_THREE_MONTH,
    LAST_SIX_MONTH
}
