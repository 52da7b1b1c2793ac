/*
 * Collects the string tags that label log output by feature area.
 */
package it.dalvara.dea.common

object Logs {

    val navigationLogTag = "NAVIGATION_DEA"
    val topupLogTag = "TOPUP"
    val paypalLogTag = "PAYPAL"
    val errorLogTag = "DEA_ERROR"
    val dashboardLogTag = "DASHBOARD_LOG"

}
