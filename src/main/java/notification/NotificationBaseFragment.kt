// Written from its caller (it.dalvara.dea.view.notification.NotificationFragment), whose base this
// tree lacks: a base over app.inject.BaseFragment with the members that screen sets and calls.
package notification

import analytics.AnalyticsTracker
import app.inject.BaseFragment
import app.inject.Destination

abstract class NotificationBaseFragment : BaseFragment() {

    /** The toolbar's navigation action. */
    @set:JvmName("applyDestination")
    var destination: Destination = Destination.HOME
        set(value) {
            field = value
            setNavAction(value)
        }

    /** The toolbar's title. */
    @set:JvmName("applyTitle")
    var title: String = ""
        set(value) {
            field = value
            setTitle(value)
        }

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun tracker(): AnalyticsTracker = analyticsManager
}
