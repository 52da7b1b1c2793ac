/*
 * Six fixed uppercase string tags shared through one object.
 */
package app.helpers

object NavigationTags {
    val navigationDeaTag = "NAVIGATION_DEA"
    val loginCredentialsTag = "LOGIN_CREDENTIALS"
    val topupTag = "TOPUP"
    val paypalTag = "PAYPAL"
    val deaErrorTag = "DEA_ERROR"
    val dashboardLogTag = "DASHBOARD_LOG"
}
