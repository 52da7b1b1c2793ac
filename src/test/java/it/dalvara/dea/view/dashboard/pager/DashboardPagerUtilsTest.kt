package it.dalvara.dea.view.dashboard.pager

import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import it.dalvara.dea.helpers.enums.CategoryID
import it.dalvara.windmanager.model.dashboard.DataInsight
import it.dalvara.windmanager.model.dashboard.InsightSummaryValue
import it.dalvara.windmanager.model.dashboard.Option
import it.dalvara.windmanager.model.main.Line
import it.very.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Version A's dashboard pager (nothing in the app constructs it): which of the line's options get
 * a card, in which order, which card carries the dashboard title, and what the offers popup lists.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPagerUtilsTest {

    private val gb = 1_000_000_000.0

    private fun option(id: String, status: String, activation: String, roaming: Boolean = false, available: Double = 0.0, total: Double = 0.0) =
        Option(itemUUID = id, name = "name-$id", commercialStatusValue = status, activationDate = activation,
            categoryIds = listOf(if (roaming) CategoryID.ROAMING.getSerializedName()!! else "OFFER"),
            optionInsights = listOf(DataInsight(strType = "DATA", strGroup = "NATIONAL", available = available, total = total)))

    private fun titled(items: List<OfferItem>) = items.filter { it.showDashboardTitle == View.VISIBLE }

    @Test
    fun cardsFilteredOrderedAndSummaryFirstWithTheTitle() {
        val plan = option("plan", "SUSPENDED", "2024-01-01", available = 2 * gb, total = 10 * gb)
        val extra = option("extra", "ACTIVE", "2024-03-01", available = 1 * gb, total = 5 * gb)
        val expired = option("expired", "NON-RENEWED", "2024-02-01", total = 30 * gb)
        val roamingInUse = option("roam", "ACTIVE-IN-USE", "2024-04-01", roaming = true)
        val line = Line(tariffPlan = plan, options = listOf(
            roamingInUse, option("inUse", "ACTIVE-IN-USE", "2024-05-01"), expired, option("ended", "TERMINATED", "2024-06-01"), extra, plan))
        val insights = SparseArray<InsightSummaryValue>().apply { put(0, InsightSummaryValue()) }

        val items = DashboardPagerUtils.createAdapterOfferItems(insights, line)

        // the main plan whatever its status, renewable/expired options, roaming ones only while in use
        assertEquals(listOf(null, "plan", "extra", "expired", "roam"), items.map { it.asOptionItem()?.option?.itemUUID })
        // the summary's national counter: the options that are not expired
        assertEquals((3 * gb).toLong(), insights[0].available)
        assertEquals((15 * gb).toLong(), insights[0].total)
        assertEquals(listOf(items[0]), titled(items))
        assertEquals(line, items[0].line)

        // the popup lists the option cards, then the enrich-offer row
        val popup = PopUpAdapter(null, ApplicationProvider.getApplicationContext(), items.filter { it.isNotSummary })
        val parent = FrameLayout(popup.context)
        val rows = (0 until popup.count).map { popup.getView(it, null, parent).findViewById<TextView>(R.id.optionName).text.toString() }
        assertEquals(listOf("name-plan", "name-extra", "name-expired", "name-roam",
            popup.context.getString(R.string.dashboard_popup_enrich_offer_title)), rows)
        assertNull(popup.getItem(4))
    }

    @Test
    fun withoutASummaryTheMainPlanCarriesTheTitle() {
        val plan = option("plan", "ACTIVE", "2024-01-01")
        // an active roaming option gets a card but does not count towards a summary
        val line = Line(tariffPlan = plan, options = listOf(option("roam", "ACTIVE", "2024-02-01", roaming = true), plan))

        val items = DashboardPagerUtils.createAdapterOfferItems(SparseArray(), line)

        assertEquals(listOf("plan", "roam"), items.map { it.asOptionItem()?.option?.itemUUID })
        assertEquals(listOf(items[0]), titled(items))
        assertEquals(line, items[0].line)
    }
}
