package base

import app.inject.BaseFragment
import app.inject.Destination

/**
 * Base of screens whose back press runs the action they give (written from its callers, the
 * username recovery screens): the members they call under these names map onto BaseFragment.
 */
abstract class BaseFragmentWithoutBack : BaseFragment() {

    open fun getBackAction(): (() -> Unit)? = null

    override val backCallback: (() -> Unit)?
        get() = getBackAction()

    fun showLoading(visible: Boolean) = setLoadingVisible(visible)

    fun setToolbarTitle(title: String) = setTitle(title)

    fun setNavigation(action: Destination) = setNavAction(action)

    fun popBackStack(id: Int, inclusive: Boolean) = popBackStackTo(id, inclusive)
}
