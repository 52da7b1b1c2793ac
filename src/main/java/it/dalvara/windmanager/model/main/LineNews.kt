/*
 * Bundles an optional Line with two plain counters that both start at zero.
 */
package it.dalvara.windmanager.model.main

data class LineNews(
    var line: Line? = null,
    var newsCount: Int = 0,
    var newsOfferCount: Int = 0
)
