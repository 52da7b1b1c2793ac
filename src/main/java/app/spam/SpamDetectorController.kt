package app.spam

import app.customer.Line
import app.customer.Session
import app.error3.ErrorReporter
import offer.data.OfferDataSource

/**
 * Offer calls for the current line and session (both read at each call). start() begins a new
 * round with nothing pending; ManagerFacade calls it on log-out.
 */
class SpamDetectorController(
    val dataSource: OfferDataSource,
    val errorHandler: ErrorReporter,
    val retrieveCurrentLine: () -> Line?,
    val retrieveSession: () -> Session?,
    val setShowProgress: (Boolean, String) -> Unit
) {
    var pending: Any? = null

    fun start() {
        pending = null
    }
}
