package app.topup.ui

import analytics.AnalyticsTracker
import base.CreateViewFragment
import app.inject.BaseFragment
import app.inject.Destination

/**
 * Base of the top-up screens that build their content in createView and call the BaseFragment
 * members under these names (written from its caller, the payment-method choice screen, whose
 * base was missing).
 */
abstract class TopUpBaseFragment : CreateViewFragment() {

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun setToolbarNavigation(action: Destination) = setNavAction(action)

    fun setToolbarTitle(title: String) = setTitle(title)

    fun showLoading(visible: Boolean) = setLoadingVisible(visible)

    fun getTracker(): AnalyticsTracker = analyticsManager

    fun trackEvent(event: String, contentType: String?, contentText: String?) =
        trackContentEvent(event, contentType, contentText)
}

/**
 * Base of the top-up result screens (error page, card change result; their base was missing): the
 * back press runs what getBackAction gives, and closeScreen leaves the screen.
 */
abstract class TopUpScreenFragment : BaseFragment() {

    open fun getBackAction(): (() -> Unit)? = null

    override val backCallback: (() -> Unit)?
        get() = getBackAction()

    open fun closeScreen() = navigateBack()
}
