/*
 * Two Robolectric checks on the credit screen. A CreditViewModel built on a GraphServiceRecorder's
 * service starts with no credits, and after a refresh its last recorded call is under the slot
 * named logout2. setDebitAmount writes a movement's amount into a TextView as euros, with a comma
 * for decimals and always two decimal places.
 */
package it.dalvara.dea.view.offer.credit

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding.setDebitAmount
import app.ledger.DebitType
import app.ledger.DebitsCreditsRecharges
import app.ledger.RechargeType
import app.ledger.TransactionType
import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Credit and its history: the movements load, and how a debit or a recharge amount is shown. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CreditHistoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun openingTheScreenDropsTheLastListAndRefreshLoadsTheMovements() {
        val recorder = GraphServiceRecorder()
        // The recorder already holds an empty list under getContactList before the model is built,
        // yet credits is still expected to be null and not an empty list.
        recorder.live("getContactList").value = listOf<DebitsCreditsRecharges>()
        val model = CreditViewModel(app, recorder.service)
        assertNull(model.credits.value)

        // The check reads only the last recorded call, so calls made while the model is built
        // don't matter here.
        model.refreshCredits()
        // logout2 is the slot of BillingRepository.fetchGdpMovements
        assertEquals("logout2", recorder.calls.last().first)
    }

    @Test
    fun aDebitShowsItsDiscountedAmountAndARechargeItsAmount() {
        val view = TextView(app)
        // This debit has -5.0 as its amount and -2.0 as its last argument, and the text shows €
        // -2,00, so that last value is what is shown when present. The next debit has null there
        // and shows its own -7,50.
        setDebitAmount(view, DebitsCreditsRecharges(TransactionType.DEBITCREDIT, DebitType.OS, "Attivazione", -5.0, "2024-03-05T10:00:00", null, -2.0))
        assertEquals("€ -2,00", view.text.toString())
        setDebitAmount(view, DebitsCreditsRecharges(TransactionType.DEBITCREDIT, DebitType.REC, "Rinnovo", -7.5, "2024-03-06T10:00:00", null, null))
        assertEquals("€ -7,50", view.text.toString())
        // A recharge shows its positive amount with no plus sign: 10.0 becomes € 10,00.
        setDebitAmount(view, DebitsCreditsRecharges(TransactionType.RECHARGE, null, "L1", 10.0, "2024-03-07", RechargeType.STANDARD, null))
        assertEquals("€ 10,00", view.text.toString())
    }
}
