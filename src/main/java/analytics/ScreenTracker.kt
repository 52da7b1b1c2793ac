package analytics

/** Sends a screen view through the app's tracker; written from its caller (WelcomeFragment). */
object ScreenTracker {
    @JvmStatic
    fun trackScreen(tracker: AnalyticsTracker, screenName: String) {
        tracker.trackScreenView(screenName)
    }
}
