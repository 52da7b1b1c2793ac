// Written from their callers (the add-on screens in it.dalvara.dea.view.addon), which this tree
// lacks: the screens' bases over app.inject.BaseFragment, under the names and members those
// screens call.
package addon

import app.inject.Destination

/** Base of the add-on activation page, which sets the bars as properties. */
abstract class BaseFragment : app.inject.BaseFragment() {

    @set:JvmName("applyBottomBarVisible")
    var bottomBarVisible: Boolean = true
        set(value) {
            field = value
            setBottomBarVisible(value)
        }

    @set:JvmName("applyNavAction")
    var navAction: Destination = Destination.HOME
        set(value) {
            field = value
            setNavAction(value)
        }

    open fun screenName(): String? = null

    /** What system back does on this page; null leaves it to the activity. */
    open fun backPressedAction(): (() -> Unit)? = null

    override val screenName: String?
        get() = screenName()

    override val backCallback: (() -> Unit)?
        get() = backPressedAction()
}

/** Base of the add-on flow's outcome pages. */
abstract class BaseFlowFragment : app.inject.BaseFragment()

/** Base of the add-on flow's error page. */
abstract class BaseErrorFlowFragment : app.inject.BaseFragment()

/** Base of the add-on deactivation page, which sets its own title. */
abstract class BaseTitledFragment : BaseFragment()

/** Base of the add-on detail page: builds its content in createView; a non-null toolbar title replaces the page title. */
abstract class BaseDetailFragment : talbebex.BaseFragment() {

    open fun getToolbarTitle(): String? = null

    override fun createContentView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? =
        createView(inflater, container, savedInstanceState).also { getToolbarTitle()?.let(::setTitle) }
}
