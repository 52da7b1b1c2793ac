/*
 * Three enum constants, each with its own fixed text label.
 */
package it.dalvara.dea.analytics

enum class DashboardTypes(val label: String) {
    MANY("tanti"),
    FEW("pochi"),
    LOW("in-esaurimento")
}
