package app.helpers

import app.billing.Flow2

/**
 * Process-wide singleton, so every flag and flow is shared by all screens until the process ends.
 */
object UiEventState {
    var isSessionActive: Boolean = false
    val navigationDea = Flow2<Boolean>()
    val loginCredentials = Flow2<Boolean>()
    val topup = Flow2<Boolean>()
    val paypal = Flow2<Boolean>()
    val deaError = Flow2<Boolean>()
    val dashboardLog = Flow2<Boolean>()
    val topupSuccess = Flow2<Boolean>()
    val paypalSuccess = Flow2<Boolean>()
    var topupError = Flow2<Boolean>()
    var exitProcess = Flow2<Boolean>()
    /** True while the dashboard's banner carousel is scrolling. */
    val bannerScrolling = Flow2<Boolean>()
    /** False while the selected line is expired, suspended, deactivated, blocked or the user is flagged for fraud. */
    val userEnabled = Flow2<Boolean>()
    /** True asks the dashboard to reload when it resumes (set by screens that changed the line's state). */
    val actionState = Flow2<Boolean>()
    /** Null until the dashboard's first load, then true. */
    val dashboardLoaded = Flow2<Boolean>()
}
