/*
 * Enum with exactly two constants, Email and SMS.
 */
package app.ui.mfa

enum class MfaMethod {
    Email,
    SMS
}
