package app.helpers

/**
 * The switch that the app's log calls (analytics.track, logDebug) consult. The release build
 * prints no log, so it stays off and log writes nothing.
 */
object AllowedOperators {

    fun isEnabled(): Boolean = false

    fun log() {
    }
}
