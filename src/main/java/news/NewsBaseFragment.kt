// Written from its callers (the news carousel and the news details screens, and the view models
// that route their taps), whose base this tree lacks: a base over app.inject.BaseFragment that sets
// the bars as properties and offers the loading, closing and analytics members those screens call.
package news

import android.os.Bundle
import androidx.annotation.IdRes
import analytics.AnalyticsTracker
import app.inject.BaseFragment
import app.inject.Destination

abstract class NewsBaseFragment : BaseFragment() {

    @set:JvmName("applyBottomBarVisible")
    var bottomBarVisible: Boolean = true
        set(value) {
            field = value
            setBottomBarVisible(value)
        }

    @set:JvmName("applyLoadingVisible")
    var loadingVisible: Boolean = false
        set(value) {
            field = value
            setLoadingVisible(value)
        }

    @set:JvmName("applyNavAction")
    var navAction: Destination = Destination.HOME
        set(value) {
            field = value
            setNavAction(value)
        }

    val analytics: AnalyticsTracker
        get() = analyticsManager

    fun showLoading(visible: Boolean) {
        loadingVisible = visible
    }

    /** Leaves the screen: back to the page before it. */
    fun closeFragment() = navigateBack()

    fun navigate(@IdRes directionId: Int, bundle: Bundle? = null) = navigateTo(directionId, bundle)
}
