package app.customer

/**
 * Two cases for a renewal: it renews or it expires.
 */
enum class RenewalType {
    RENEWAL, EXPIRY
}
