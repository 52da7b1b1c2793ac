/*
 * Distinguishes UNKNOWN, a predefined-period search and a CUSTOM search.
 */
package it.dalvara.dea.view.traffic

enum class SearchType {
    UNKNOWN, PERIOD, CUSTOM
}
