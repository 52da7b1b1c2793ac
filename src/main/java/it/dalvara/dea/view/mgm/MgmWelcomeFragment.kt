/*
 * Shows a welcome screen that shares the activity-scoped MgmViewModel, with the bottom bar hidden
 * and no navigation action. createContentView inflates and binds the layout and then wires two
 * buttons. The action button records an analytics event and moves forward with a navigation
 * action. The primary icon pops back to the dashboard destination.
 */
package it.dalvara.dea.view.mgm

import analytics.AnalyticsEvents
import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.MgmWelcomeFragmentBinding
import app.helpers.UiEventState
import app.inject.Destination
import inject.navigate
import app.mgm.ui.MgmWelcomeFragmentBase
import it.very.mobile.R

class MgmWelcomeFragment : MgmWelcomeFragmentBase() {

    /**
     * Activity scope lets later screens in the flow read the state this screen's view model holds.
     */
    private val viewModel by activityViewModels<MgmViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(false)
        this.setNavAction(Destination.NONE)
        val binding: MgmWelcomeFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.mgm_welcome_fragment, container, false
            )

        binding.setViewModel(viewModel)
        // Bindings follow the view's lifecycle, while the view model keeps its activity scope.
        binding.lifecycleOwner = viewLifecycleOwner

        bindButtons(binding)
        return binding.root
    }

    private fun bindButtons(binding: MgmWelcomeFragmentBinding) {
        binding.primaryIcon.setOnClickListener { onBackClick() }
        binding.actionButton.setOnClickListener { onStartClick() }
        // Posted every time the view is created, before any button is pressed.
        UiEventState.dashboardLog.postValue(false)
    }

    private fun onStartClick() {
        // The event is recorded before navigating, while this fragment is still the current
        // screen.
        trackContentEvent(AnalyticsEvents.selectContentEvent,
            TrackingKeys.memberGetMember,
            TrackingKeys.discoverHow
        )
        // Uses the action id declared from this welcome destination, so it only resolves when this
        // fragment is current in the graph.
        navigate(R.id.to_mgm_fragment_from_welcome)
    }

    private fun onBackClick() {
        popBackStackTo(R.id.navigation_dashboard, false)
    }

    /**
     * The campaign key is used here, distinct from the key the bonus screen reports.
     */
    override val screenName: String get() = TrackingKeys.splashCampaign

    companion object
}
