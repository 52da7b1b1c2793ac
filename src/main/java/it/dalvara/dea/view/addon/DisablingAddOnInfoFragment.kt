/*
 * Shows an informational screen in the add-on deactivation flow, with the bottom bar hidden and no
 * navigation action. Creating the view logs an analytics event with the primary add-on's name,
 * taken from a view model shared with the activity. It also tracks the screen under a key passed
 * in the arguments. The confirm button closes the screen through a navigation action.
 */
package it.dalvara.dea.view.addon

import addon.AnalyticsTracker
import addon.BaseFlowFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DialogButtonsBinding3
import app.inject.Destination
import inject.navigateTo
import it.very.mobile.R

class DisablingAddOnInfoFragment : BaseFlowFragment() {

    /**
     * Scoped to the host activity, so this reads the same instance as other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<DeactivationAddOnViewModel>()
    /**
     * Returns a non-null callback that does nothing; the getter builds a new lambda on each read.
     */
    override val backCallback: (() -> Unit)?
        get() = {
            //no-op
        }
    override val screenName: String?
        get() = null

    companion object {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        setBottomBarVisible(false)
        setNavAction(Destination.NONE)
        val binding: DialogButtonsBinding3 = DataBindingUtil.inflate(inflater, R.layout.disabling_addon_info_fragment, container, false)

        // Logs only when the primary add-on LiveData holds a value with a non-null name; otherwise
        // nothing is sent.
        viewModel.getPrimaryAddOn().value?.name?.also { AnalyticsTracker.logEvent(analyticsManager, "addon_disattivazione", it) }
        // A missing bundle or key falls back to an empty string.
        trackScreen(arguments?.getString("ANALYTICS_KEY", "") ?: "")

        bindClickListeners(binding)
        return binding.root
    }

    private fun bindClickListeners(binding: DialogButtonsBinding3) {
        binding.confirmButton.setOnClickListener { navigateTo(R.id.action_close_disabling_addon) }
    }
}
