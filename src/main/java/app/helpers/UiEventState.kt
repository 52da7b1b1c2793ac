package app.helpers

import app.billing.SingleLiveEvent

/**
 * Process-wide singleton, so every flag and flow is shared by all screens until the process ends.
 */
object UiEventState {
    var isSessionActive: Boolean = false
    val navigationDea = SingleLiveEvent<Boolean>()
    val loginCredentials = SingleLiveEvent<Boolean>()
    val topup = SingleLiveEvent<Boolean>()
    val paypal = SingleLiveEvent<Boolean>()
    val deaError = SingleLiveEvent<Boolean>()
    val dashboardLog = SingleLiveEvent<Boolean>()
    val topupSuccess = SingleLiveEvent<Boolean>()
    val paypalSuccess = SingleLiveEvent<Boolean>()
    var topupError = SingleLiveEvent<Boolean>()
    var exitProcess = SingleLiveEvent<Boolean>()
    /** True while the dashboard's banner carousel is scrolling. */
    val bannerScrolling = SingleLiveEvent<Boolean>()
    /** False while the selected line is expired, suspended, deactivated, blocked or the user is flagged for fraud. */
    val userEnabled = SingleLiveEvent<Boolean>()
    /** True asks the dashboard to reload when it resumes (set by screens that changed the line's state). */
    val actionState = SingleLiveEvent<Boolean>()
    /** Null until the dashboard's first load, then true. */
    val dashboardLoaded = SingleLiveEvent<Boolean>()
}
