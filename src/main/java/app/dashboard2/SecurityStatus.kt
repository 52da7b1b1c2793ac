/*
 * Security service states that decide the popup row's text and colour.
 */
package app.dashboard2

enum class SecurityStatus {
    NOT_ACTIVE,
    ACTIVE,
    ACTIVE_IN_CANCELLATION,
    NON_RENEWED,
    SUSPENDED
}
