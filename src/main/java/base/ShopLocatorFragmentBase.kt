package base

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsTracker
import app.helpers.UiEventState
import app.inject.Destination
import com.google.firebase.analytics.FirebaseAnalytics
import it.very.mobile.R

/**
 * Base of the screens that build their own view in onCreateView (the cash top-up shop locator);
 * written from its caller. The loading overlay is the activity's, as BaseFragment shows it; the
 * title is the activity's; the close icon is the screen's options menu; the back destination is
 * where a back press leads.
 */
abstract class ShopLocatorFragmentBase : Fragment() {

    var title: CharSequence?
        get() = activity?.title
        set(value) {
            activity?.title = value
        }

    private var backDestination = Destination.BACK

    fun showLoading(visible: Boolean) {
        UiEventState.topupSuccess.postValue(visible)
    }

    fun showCloseMenuIcon(visible: Boolean) {
        setHasOptionsMenu(visible)
    }

    fun setBackDestination(destination: Destination) {
        if (backDestination == Destination.BACK && destination != Destination.BACK) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                when (backDestination) {
                    Destination.HOME -> runCatching { findNavController().navigate(R.id.navigation_dashboard) }
                    Destination.BACK -> runCatching { findNavController().popBackStack() }
                    else -> {}
                }
            }
        }
        backDestination = destination
    }

    fun getTracker(): AnalyticsTracker = FirebaseAnalyticsTracker(firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext()))

    /** The page name this screen reports, if any. */
    open fun getPage(): String? = null
}
