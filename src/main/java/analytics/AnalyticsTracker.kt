package analytics

import android.os.Bundle
import app.changeorder.ChangeOrderOffer
import it.dalvara.dea.view.dashboard.DashboardViewModel

/**
 * Named as the app's callers name the calls (BaseFragment, MainActivity, the dialogs); the
 * comment after each names what it sends.
 */
interface AnalyticsTracker {
    // screen_view with screen_name
    fun trackScreenView(screenName: String)
    fun trackScreen(pageName: String) = trackScreenView(pageName)
    fun trackScreen(pageName: String, params: Bundle)
    /**
     * Defaults declared here apply to every implementation, and overrides may not redeclare them.
     */
    fun trackPageView(contentText: String, params: Bundle? = null)
    fun trackPageWithParams(pageName: String, params: Bundle? = null) = trackPageView(pageName, params)
    // event without extra parameters: the registration, the logout from the profile
    fun trackAction(event: String)
    fun trackSimpleEvent(event: String)
    // view_item_list of the active offers, of the incompatible options or add-ons
    fun trackBundles(bundles: List<Bundle>)
    fun trackOfferBundles(bundles: List<Bundle>, isAddOn: Boolean)
    // user data kept for later events
    fun trackDashboard(viewModel: DashboardViewModel)
    fun trackOffer(offer: ChangeOrderOffer?)
    // category and action: the failed log-in, the logout; with a label: the log-in
    fun trackActionEvent(event: String, category: String, action: String)
    fun trackCategoryAction(event: String, category: String, action: String)
    /**
     * label may be null.
     */
    fun trackCategoryEvent(event: String, category: String, action: String, label: String?)
    fun trackEvent(event: String, params: Bundle? = null)
    fun trackBundleEvent(event: String, params: Bundle) = trackEvent(event, params)
    fun trackEventCTA(eventName: String, contentType: String? = null, itemId: String? = null)
    fun trackContentEvent(event: String, contentType: String?, contentText: String?) =
        trackEventCTA(event, contentType, contentText)
    fun trackDashboardType(dashoardType: StockLevel)
    // support pages and FAQ search
    fun trackSupportView(category: String, action: String?)
    fun trackSupportSearch(category: String, action: String?, label: String?)
    fun trackSupportSearch(category: String, action: String?, label: String?, value: String?)
    // drops the user's data kept for events
    fun flush()
}
