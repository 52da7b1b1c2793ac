// Written from their callers (the change-offer screens in it.dalvara.dea.view.offer.change), whose
// bases this tree lacks: each over app.inject.BaseFragment, under the names and members those
// screens call.
package talbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import analytics.AnalyticsTracker
import app.inject.Destination

/** Base of the offer list: builds its content in createView and navigates by action id. */
abstract class BaseFragment : app.inject.BaseFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)

    fun navigate(@IdRes directionId: Int, bundle: Bundle? = null) = navigateTo(directionId, bundle)

    /** The toolbar's back control goes back one page. */
    fun setupDefaultBackButton() = setupBackButton { navigateBack() }
}

/** Base of the pages that build their content in onCreateContentView and name their screen by a function. */
abstract class TalbeBexBaseFragment : app.inject.BaseFragment() {

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    abstract fun getAnalyticsScreenName(): String

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container, savedInstanceState)

    override val screenName: String?
        get() = getAnalyticsScreenName()
}

/** Base of the order summary page. */
abstract class TalbeBexSummaryBaseFragment : TalbeBexBaseFragment()

/** Base of the order confirmation page, which says what system back does. */
abstract class BaseTalbeBexConfirmFragment : app.inject.BaseFragment() {

    abstract fun getBackAction(): () -> Unit

    /** The toolbar's navigation action. */
    @set:JvmName("applyDestination")
    var destination: Destination = Destination.BACK
        set(value) {
            field = value
            setNavAction(value)
        }

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun tracker(): AnalyticsTracker = analyticsManager

    fun goBack() = navigateBack()

    override val backCallback: (() -> Unit)?
        get() = getBackAction()
}

/** Base of the order error page. */
abstract class BaseTalbeBexErrorFragment : app.inject.BaseFragment() {

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun showBackButton(visible: Boolean) = setNavAction(if (visible) Destination.BACK else Destination.NONE)

    /** Goes back to the page [id] is, removing it too when [inclusive]. */
    fun navigateTo(@IdRes id: Int, inclusive: Boolean) = popBackStackTo(id, inclusive)
}
