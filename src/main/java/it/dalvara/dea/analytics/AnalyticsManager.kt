/*
 * Declares the contract for recording analytics: page views, named events with optional category,
 * action, label or support parameters, offer bundles, dashboard data, and a flush call. The
 * methods differ mainly in which extra values they carry.
 */
package it.dalvara.dea.analytics

import android.os.Bundle
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.windmanager.model.offers.ChangeOrderOffer

interface AnalyticsManager {
    fun trackEvent(eventName: String)
    /**
     * Overrides inherit these default arguments and cannot declare their own, so a null params is
     * always possible.
     */
    fun trackPageView(pageName: String, params: Bundle?=null)
    fun trackSimpleEvent(eventName: String)
    fun trackEventCTA(eventName: String, contentType: String?=null, itemId: String?=null)
    /**
     * Unlike trackPageView, the Bundle here is required and non-null.
     */
    fun trackPageWithParams(pageName: String, params: Bundle)
    fun trackChangeOrder(offer: ChangeOrderOffer?)
    fun trackDashboardView(viewModel: DashboardViewModel)
    fun trackPage(pageName: String)
    fun trackEventWithBundle(eventName: String, bundle: Bundle? = null)
    fun trackEventSupport(eventName: String, supportContent: String?)
    fun trackSupportSearchEvent(eventName: String, supportContent: String?, supportSearchKeyword: String?)
    fun trackSupportSearchResult(eventName: String, supportContent: String?, supportSearchKeyword: String?, supportSearchResult: String?)
    fun trackCategoryEvent(eventName: String, eventCategory: String, eventAction: String)
    fun trackCategoryActionEvent(eventName: String, eventCategory: String, eventAction: String)
    /**
     * Only the label may be null; the category and action must be supplied.
     */
    fun trackLabeledEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String?)
    fun trackOffers(bundle: List<Bundle>, isAddOn: Boolean)
    fun trackDashboardType(dashoardType: DashboardTypes)
    fun trackOfferBundles(bundles: List<Bundle>)
    fun flush()
}
