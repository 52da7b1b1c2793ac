package app.changeorder

/**
 * Enum per gestire i canali dell'app
 */
enum class AppChannel {
    /**
     * APPW3 is the only constant, so values() has exactly one entry.
     */
    APPW3
}
