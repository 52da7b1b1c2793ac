package payment

import app.customer.Line
import app.error3.ErrorReporter
import app.solve.Solve

/** Payment calls for the current line (read at each call); ManagerFacade clears it on log-out. */
class PaymentManager(
    val solve: Solve,
    val errorHandler: ErrorReporter,
    val retrieveCurrentLine: () -> Line?
) {
    var pending: Any? = null

    fun clear() {
        pending = null
    }
}
