/*
 * Bundles a line service, error reporter and current-line supplier with a line cache that clear
 * empties.
 */
package app.line

import app.cache.LineCache
import app.customer.Line
import app.error3.ErrorReporter
import app.service.LineService

class LineController(
    val mService: LineService,
    val mErrorHandler: ErrorReporter,
    val retrieveCurrentLine: () -> Line
) {
    val cache = LineCache()

    fun clear() {
        cache.clear()
    }
}
