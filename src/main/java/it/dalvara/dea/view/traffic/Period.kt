/*
 * Lists UNKNOWN plus the one-, three- and six-month look-back spans.
 */
package it.dalvara.dea.view.traffic

enum class Period {
    UNKNOWN, LAST_MONTH, LAST_THREE_MONTH, LAST_SIX_MONTH
}
