/*
 * Models the dashboard pager entries as one of two kinds. A Summary holds insight values keyed by
 * int and takes its title from a string resource. An OptionItem wraps an Option and takes that
 * option's name as its title. Callers branch on the kind through the type checks, the safe cast
 * and the ifSummary/ifOptionItem helpers, each of which runs its block only on a match.
 */
package it.dalvara.dea.view.dashboard.pager

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.MutableLiveData
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import it.dalvara.windmanager.model.dashboard.InsightSummaryValue
import it.dalvara.windmanager.model.dashboard.Option
import it.dalvara.windmanager.model.dashboard.RestartableProduct
import it.dalvara.windmanager.model.main.Line

abstract class OfferItem(
        val title: String,
        var line: Line? = null,
        var showDashboardTitle: Int = View.INVISIBLE,
        val canShowPopUp: MutableLiveData<Boolean> = MutableLiveData(false)
) {
    val isNotSummary get() = this !is Summary
    val isSummary get() = this is Summary

    /**
     * The title is resolved through the application instance while the Summary is being built, so
     * that instance must already be set by then.
     */
    class Summary(
            val insights: SparseArray<InsightSummaryValue>
    ) : OfferItem(DeaApplication.instance.applicationContext.getString(R.string.dashboard_summary_title))

    class OptionItem(
            val option: Option,
            var restartableData: MutableLiveData<RestartableProduct>,
            val priceData: MutableLiveData<RestartableProduct> = MutableLiveData(RestartableProduct()),
            val mainPlan: Boolean,
            var isAlert: Boolean? = false
    ) : OfferItem(option.name) {
        fun updateAlert(isAlert: Boolean?) {
            this.isAlert = isAlert
        }
    }

    fun asOptionItem() = this as? OptionItem

    fun ifSummary(block: (item: Summary) -> Unit) {
        if (this is Summary) block(this)
    }

    fun ifOptionItem(block: (item: OptionItem) -> Unit) {
        if (this is OptionItem) block(this)
    }
}
