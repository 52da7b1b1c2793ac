// Written from its callers (the password and roaming-usage profile screens, the traffic details
// screen), which this tree lacks: their base over app.inject.BaseFragment, under the names and
// members those screens call.
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.inject.Destination

abstract class BaseFragment : app.inject.BaseFragment() {

    /** The screen's content; screens that override createContentView directly leave this alone. */
    open fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateContentView(inflater, container, savedInstanceState)

    open fun getAnalyticsScreenName(): String? = null

    override val screenName: String?
        get() = getAnalyticsScreenName()

    fun showToolbar(show: Boolean) = setBottomBarVisible(show)

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun setNavigationType(action: Destination) = setNavAction(action)

    fun setToolbarTitle(title: String) = setTitle(title)

    fun setLoading(visible: Boolean) = setLoadingVisible(visible)
}
