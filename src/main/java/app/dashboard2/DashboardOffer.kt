/*
 * Models each entry of the dashboard offer list as a sealed hierarchy. A PlanOffer wraps one
 * option and takes its title from the option name. A SummaryOffer takes its title from a string
 * resource and carries the traffic insights. Per-entry UI state such as pop-up visibility, blocked
 * count, security status and data-only flag lives in MutableLiveData fields that observers follow.
 */
package app.dashboard2

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.customer.Line
import app.offer.Option
import app.offer.RestartableProduct
import app.offer.TrafficInsight
import it.very.mobile.R

/**
 * showDashboardTitle starts at 4 on every entry. OfferBuilder changes it to 0, and sets line, only
 * on the one entry it picks to carry the dashboard title.
 */
sealed class DashboardOffer (
    val title: String,
    var line: Line? = null,
    var showDashboardTitle: Int = 4,
    var canShowPopUp: MutableLiveData<Boolean> = MutableLiveData(false),
    val blocked: MutableLiveData<Long> = MutableLiveData(0),
    var securitySatus: MutableLiveData<SecurityStatus> = MutableLiveData(SecurityStatus.NOT_ACTIVE),
    var isDataOnly: MutableLiveData<Boolean> = MutableLiveData(false)
){
    val isNotSummary inline get() = this !is SummaryOffer
    val isSummary inline get() = this is SummaryOffer

    /** Data used in the period (data + roaming + bonus), set by the dashboard on the data-only offer. */
    val consumption: MutableLiveData<Long> = MutableLiveData()

    /**
     * Returns null for a SummaryOffer, so callers chain with ?. instead of casting.
     */
    fun asPlan() = this as? PlanOffer

    inline fun ifPlan(action: (PlanOffer) -> Unit) {
        asPlan()?.let {
            action(it)
        }
    }

    inline fun ifSummary(action: (SummaryOffer) -> Unit) {
        (this as? SummaryOffer)?.let {
            action(it)
        }
    }

    /**
     * Besides the title, only isDataOnly is forwarded to the base, so a plan can start with its
     * own flag. Every other base field keeps its default.
     */
    class PlanOffer(
        val option: Option,
        var restartableData: MutableLiveData<RestartableProduct>,
        val priceData: MutableLiveData<RestartableProduct> = MutableLiveData(RestartableProduct()),
        val isMainPlan: Boolean,
        var isAlert: Boolean? = false,
        isDataOnly: MutableLiveData<Boolean> = MutableLiveData(false)
    ) :
        DashboardOffer(
            option.name,
            isDataOnly = isDataOnly
        )


    class SummaryOffer(val context: Context, val summaryInsight: SparseArray<TrafficInsight>) :
        DashboardOffer(context.getString(R.string.dashboard_summary_title))
}
