package analytics

import android.os.Bundle
import app.changeorder.ChangeOrderOffer
import it.dalvara.dea.view.dashboard.DashboardViewModel

interface AnalyticsTracker {
    fun trackScreen(pageName: String)
    fun trackScreen(pageName: String, params: Bundle)
    /**
     * Defaults declared here apply to every implementation, and overrides may not redeclare them.
     */
    fun trackPageView(pageName: String, params: Bundle? = null)
    fun trackBrowsing(eventName: String)
    fun trackSimpleEvent(eventName: String)
    fun trackBundles(bundles: List<Bundle>)
    fun trackOfferBundles(bundle: List<Bundle>, isAddOn: Boolean)
    fun trackDashboard(viewModel: DashboardViewModel)
    fun trackOffer(offer: ChangeOrderOffer?)
    fun trackCategorizedEvent(eventName: String, eventCategory: String, eventAction: String)
    fun trackActionEvent(eventName: String, eventCategory: String, eventAction: String)
    /**
     * eventLabel may be null.
     */
    fun trackLabeledEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String?)
    fun trackEvent(eventName: String, bundle: Bundle? = null)
    fun trackEventCTA(eventName: String, contentType: String? = null, itemId: String? = null)
    fun trackDashboardType(dashoardType: StockLevel)
    fun trackSupportContent(eventName: String, supportContent: String?)
    fun trackSupportSearch(eventName: String, supportContent: String?, supportSearchKeyword: String?)
    fun trackSupportSearchResult(eventName: String, supportContent: String?, supportSearchKeyword: String?, supportSearchResult: String?)
    fun reset()
}
