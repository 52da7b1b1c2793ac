package app.topup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import analytics.AnalyticsTracker
import app.inject.Destination

/**
 * Base of the cash top-up screen (written from its caller, TopUpCashRechargeFragment, whose base
 * was missing): the content comes from onCreateContentView, the BaseFragment members under the
 * names the screen calls, and the back press runs what onBackAction gives.
 */
abstract class BaseFragment : app.inject.BaseFragment() {

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container, savedInstanceState)

    /** The system back press: by default it goes back one page. */
    open fun onBackAction(): (() -> Unit)? = { onBackPressed() }

    override val backCallback: (() -> Unit)?
        get() = onBackAction()

    open fun onBackPressed() = navigateBack()

    fun setToolbarEnabled(enabled: Boolean) = setBottomBarVisible(enabled)

    fun setNavbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun setNavigationIcon(action: Destination) = setNavAction(action)

    fun getTracker(): AnalyticsTracker = analyticsManager

    /** Back to a page already on the stack (the dashboard), dropping the pages above it. */
    fun navigateToRoot(@IdRes id: Int, inclusive: Boolean) = popBackStackTo(id, inclusive)

    fun trackCategorizedEvent(event: String, category: String, action: String) =
        analyticsManager.trackActionEvent(event, category, action)
}
