// Written from its caller (the roaming rates of one country, AbroadDetailFragment), whose base this
// tree lacks: over app.inject.BaseFragment, under the names and members that screen calls.
package app.activityresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import app.inject.Destination

abstract class BaseFragment : app.inject.BaseFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)

    fun setBackDestination(action: Destination) = setNavAction(action)

    fun setLoading(visible: Boolean) = setLoadingVisible(visible)

    /** Goes back to the page [id] is, removing it too when [inclusive]. */
    fun navigateTo(@IdRes id: Int, inclusive: Boolean) = popBackStackTo(id, inclusive)

    /** What the system back does while this screen is shown. */
    open fun backAction(): (() -> Unit)? = null

    override val backCallback: (() -> Unit)?
        get() = backAction()
}
