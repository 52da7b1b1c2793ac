/*
 * Kinds of usage period: unknown, standard period, or custom.
 */
package usage

enum class PeriodType {
    UNKNOWN,
    PERIOD,
    CUSTOM
}
