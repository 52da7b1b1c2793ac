/*
 * The SubscriptionUsage extension functions are tested on plain Option and DashboardOffer values,
 * with no server or screen involved. The data helper builds one DATA insight for a coverage scope.
 * The option helper wraps any number of insights in an Option whose categories mark it as roaming
 * or not. Each test passes a small list through one or two functions and checks the sums, the
 * filtered lists or the restart price.
 */
package app.plan.usage

import androidx.lifecycle.MutableLiveData
import app.dashboard2.DashboardOffer
import app.detail.CoverageScope
import app.offer.DataInsight
import app.offer.Discount
import app.offer.Option
import app.offer.RestartableProduct
import app.plan.usage.SubscriptionUsage.getRemainingBalance
import app.plan.usage.SubscriptionUsage.isRoaming
import app.plan.usage.SubscriptionUsage.sumUsageAmount
import app.plan.usage.SubscriptionUsage.sumUsageLimit
import app.plan.usage.SubscriptionUsage.withoutActiveRoaming
import app.plan.usage.SubscriptionUsage.withoutRoamingOrWaiting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import subscription.AddOnType

/**
 * The rules the dashboard's counters and offer cards rest on: which options count towards the
 * national data counter, which offers get a card, and the restart price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionUsageTest {

    private fun data(group: CoverageScope, available: Double, total: Double) =
        DataInsight(strType = "DATA", strGroup = group.name, available = available, total = total)

    /**
     * A roaming option gets the ROAMING add-on category; any other option gets the single category
     * OFFER. Because insights is a vararg, an option can carry none, as the roaming options below
     * do.
     */
    private fun option(id: String, status: String, vararg insights: DataInsight, roaming: Boolean = false) =
        Option(itemUUID = id, commercialStatusValue = status, optionInsights = insights.toList(),
            categoryIds = if (roaming) listOf(AddOnType.ROAMING.serializedName!!) else listOf("OFFER"))

    /**
     * Decimal gigabytes, so the expected totals read as whole multiples.
     */
    private val gb = 1_000_000_000.0

    @Test
    fun nationalCounterSumsRenewedOptionsOnly() {
        val options = listOf(
            option("plan", "ACTIVE", data(CoverageScope.NATIONAL, 20 * gb, 50 * gb), data(CoverageScope.ROAMING, 1 * gb, 5 * gb)),
            option("extra", "ACTIVE", data(CoverageScope.NATIONAL, 5 * gb, 10 * gb)),
            option("expired", "NON-RENEWED", data(CoverageScope.NATIONAL, 0.0, 30 * gb)),
        )
        // Worked numbers: the national limits of the two ACTIVE options are 50 + 10 = 60 GB, and
        // 25 GB is available, while the NON-RENEWED option's 30 GB is left out; including it would
        // give 90. The roaming limit, 5 GB, comes from the plan's roaming insight only.
        assertEquals((25 * gb).toLong(), options.sumUsageAmount(CoverageScope.NATIONAL))
        assertEquals((60 * gb).toLong(), options.sumUsageLimit(CoverageScope.NATIONAL))
        assertEquals((5 * gb).toLong(), options.sumUsageLimit(CoverageScope.ROAMING))
    }

    @Test
    fun activeRoamingAndWaitingOptionsGetNoCard() {
        val roamingActive = option("roam", "ACTIVE", roaming = true)
        val roamingInUse = option("roam2", "ACTIVE-IN-USE", roaming = true)
        val waiting = option("wait", "WAITING-FOR-ACTIVATION")
        val plan = option("plan", "ACTIVE")
        assertEquals(true, roamingActive.isRoaming())
        // Only roamingActive is dropped. roamingInUse has status ACTIVE-IN-USE, not ACTIVE, so it
        // stays, and the waiting and plan options are not roaming.
        assertEquals(listOf(roamingInUse, waiting, plan),
            listOf(roamingActive, roamingInUse, waiting, plan).withoutActiveRoaming())

        val offers = listOf(roamingActive, roamingInUse, waiting, plan).map {
            DashboardOffer.PlanOffer(option = it, restartableData = MutableLiveData(RestartableProduct()), isMainPlan = it === plan)
        }
        // At the offer level the waiting option is dropped too, leaving roam2 and plan in their
        // original order.
        assertEquals(listOf("roam2", "plan"), offers.withoutRoamingOrWaiting().map { (it as DashboardOffer.PlanOffer).option.itemUUID })
    }

    @Test
    fun restartPriceIsPriceLessRecurringDiscount() {
        fun offer(product: RestartableProduct) = DashboardOffer.PlanOffer(
            option = option("plan", "NON-RENEWED"), restartableData = MutableLiveData(product), isMainPlan = true)

        // 9.99 − 2.49 = 7.5; the 0.0 delta demands an exact match.
        assertEquals(7.5, offer(RestartableProduct(price = 9.99, discountRecurring = Discount(monetaryAmount = 2.49))).getRemainingBalance()!!, 0.0)
        assertEquals(9.99, offer(RestartableProduct(price = 9.99)).getRemainingBalance()!!, 0.0)
        // With no price at all the result is null rather than zero.
        assertNull(offer(RestartableProduct()).getRemainingBalance())
    }
}
