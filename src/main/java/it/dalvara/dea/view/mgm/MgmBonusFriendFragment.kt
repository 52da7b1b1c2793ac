/*
 * Shows a bonus confirmation screen with the bottom bar hidden and no navigation action, bound to
 * the activity-scoped MgmViewModel. createContentView inflates the layout, attaches the view model
 * and view lifecycle, and then wires the buttons. Both buttons lead back to the dashboard
 * destination.
 */
package it.dalvara.dea.view.mgm

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.MgmBonusFriendFragmentBinding
import app.helpers.UiEventState
import app.inject.Destination
import app.mgm.ui.MgmBonusFriendFragmentBase
import it.very.mobile.R

class MgmBonusFriendFragment : MgmBonusFriendFragmentBase() {

    /**
     * Scoped to the activity, so this instance is the same MgmViewModel that MgmWelcomeFragment
     * gets in the same activity.
     */
    private val viewModel by activityViewModels<MgmViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bar visibility and nav action are set before inflation, so they take effect even if
        // binding setup fails later.
        setBottomBarVisible(false)
        this.setNavAction(Destination.NONE)
        val binding: MgmBonusFriendFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.mgm_bonus_friend_fragment, container, false
            )

        binding.setViewModel(viewModel)
        // Bindings follow the fragment view's lifecycle, so they stop observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        bindButtons(binding)
        return binding.root
    }

    private fun bindButtons(binding: MgmBonusFriendFragmentBinding) {
        binding.actionButton.setOnClickListener { onShareClick() }
        binding.leftIcon.setOnClickListener { onDoneClick() }
        // Runs once per view creation, not per click. postValue delivers false asynchronously on
        // the main thread.
        UiEventState.dashboardLog.postValue(false)
    }

    private fun onDoneClick() {
        popBackStackTo(R.id.navigation_dashboard, false)
    }

    private fun onShareClick() {
        // Same pop as onDoneClick, so the share button and the left icon end on the same screen.
        popBackStackTo(R.id.navigation_dashboard, false)
    }

    /**
     * Read on each access through the getter rather than stored at construction.
     */
    override val screenName: String get() = TrackingKeys.splashInvitedBonus

    companion object
}
