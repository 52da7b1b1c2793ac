// Written from their callers (the change-offer screens in it.dalvara.dea.view.offer.change),
// which this tree lacks: the screens' bases over app.inject.BaseFragment, under the names and
// members those screens call.
package talbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.inject.BaseFragment
import app.inject.Destination

/** Base of screens that build their content in onCreateContentView and name their page. */
abstract class TalbeBexBaseFragment : BaseFragment() {

    abstract fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    abstract fun getAnalyticsScreenName(): String

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateContentView(inflater, container, savedInstanceState)

    override val screenName: String?
        get() = getAnalyticsScreenName()
}

/** Base of the offer and add-on carousel screen, which builds its content in createView. */
abstract class BaseFragment : app.inject.BaseFragment() {

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createView(inflater, container, savedInstanceState)

    /** The toolbar's back control goes back one screen. */
    fun setupDefaultBackButton() = setupBackButton { navigateBack() }
}

/** The summary screen's base, the same base. */
abstract class TalbeBexSummaryBaseFragment : TalbeBexBaseFragment()

/** Base of the full-screen outcome pages (confirm, error), shown without the toolbar. */
abstract class BaseTalbeBexOutcomeFragment : BaseFragment() {

    /** Where the toolbar's logo leads. */
    var destination: Destination = Destination.HOME
        set(value) {
            field = value
            setNavAction(value)
        }

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun showBackButton(show: Boolean) =
        setNavAction(if (show) Destination.BACK else Destination.NONE)

    /** Navigates to [id]; without [keepCurrent] this page leaves the back stack. */
    fun navigateTo(@IdRes id: Int, keepCurrent: Boolean) {
        val controller = findNavController()
        val current = controller.currentDestination?.id
        if (keepCurrent || current == null) {
            controller.navigate(id)
        } else {
            controller.navigate(id, null, androidx.navigation.NavOptions.Builder()
                .setPopUpTo(current, true).build())
        }
    }

    fun goBack() = navigateBack()

    fun tracker(): AnalyticsTracker = analyticsManager

    /** What system back does on this page. */
    open fun getBackAction(): () -> Unit = { navigateBack() }

    override val backCallback: (() -> Unit)?
        get() = getBackAction()
}

abstract class BaseTalbeBexConfirmFragment : BaseTalbeBexOutcomeFragment()

abstract class BaseTalbeBexErrorFragment : BaseTalbeBexOutcomeFragment()
