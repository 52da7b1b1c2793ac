package app.inject

/** Sends a plain analytics event with no parameters from a screen. */
fun BaseFragment.trackEvent(event: String) = analyticsManager.trackEvent(event)
