/*
 * Shows the inviter bonus splash with the bottom bar hidden and no navigation action. Its layout
 * binds to a view model shared with the host activity, and both the button and the left image
 * return to the dashboard.
 */
package it.dalvara.dea.view.mgm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.TrackingKeys
import app.databinding.MgmBonusFragmentBinding
import app.helpers.UiEventState
import app.inject.Destination
import app.mgm.ui.MgmBonusFragmentBase
import it.very.mobile.R

class MgmBonusFragment : MgmBonusFragmentBase() {
    /**
     * Activity-scoped, so this fragment sees the same instance as other fragments in the activity
     * that use activityViewModels.
     */
    private val viewModel: MgmViewModel by activityViewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setBottomBarVisible(visible = false)
        setNavAction(Destination.NONE)

        val binding = DataBindingUtil.inflate<MgmBonusFragmentBinding>(
            inflater,
            R.layout.mgm_bonus_fragment,
            container,
            false
        )
        // Lets the layout's binding expressions read the shared view model directly.
        binding.setViewModel(viewModel)
        // Bound LiveData follows this fragment view's lifecycle, not the view model's scope.
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)

        return binding.root
    }

    override val screenName get() = TrackingKeys.splashInviterBonus

    private fun bindViews(binding: MgmBonusFragmentBinding) {
        binding.button.setOnClickListener {
            onDashboardClick(it)
        }
        binding.leftImage.setOnClickListener {
            onDiscoverClick(it)
        }
        // Posted on every view creation; postValue delivers on the main thread later, not
        // immediately.
        UiEventState.dashboardLog.postValue(false)

    }

    private fun onDashboardClick(view: View) {
        // With inclusive false the dashboard stays on the stack and only destinations above it are
        // popped.
        popBackStackTo(id = R.id.navigation_dashboard, inclusive = false)
    }

    private fun onDiscoverClick(view: View) {
        popBackStackTo(id = R.id.navigation_dashboard, inclusive = false)
    }

    companion object
}
