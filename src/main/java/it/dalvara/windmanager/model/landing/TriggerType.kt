/*
 * Lists the trigger kinds a landing page may carry, and LandingPage.isTechDashboard tests for
 * TECH.
 */
package it.dalvara.windmanager.model.landing

enum class TriggerType {
    COMMERCIAL,
    CARE,
    EIME,
    WINDAY,
    TECH
}
