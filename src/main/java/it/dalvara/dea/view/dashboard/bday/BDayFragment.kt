/*
 * Shows a full-screen birthday splash with the bottom bar hidden and no navigation action. The
 * only way out wired here is the close button, which pops back to the dashboard.
 */
package it.dalvara.dea.view.dashboard.bday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.inject.BaseFragment
import it.very.mobile.R
import analytics.TrackingKeys
import app.helpers.UiEventState
import app.inject.Destination
import app.databinding.VeryBdayFragmentBindingImpl

class BDayFragment : BaseFragment() {

    companion object {

    }

    override val screenName: String
        get() = TrackingKeys.bdaySplashScreen

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setBottomBarVisible(false)
        setNavAction(Destination.NONE)
        val viewBinding = DataBindingUtil.inflate<VeryBdayFragmentBindingImpl>(
            inflater,
            R.layout.very_bday_fragment,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // The shared navigation flag is raised each time the view is created, not only when it is
        // closed.
        UiEventState.navigationDea.value = true
        bindListeners(viewBinding)
        return viewBinding.root
    }

    private fun bindListeners(binding: VeryBdayFragmentBindingImpl) {
        // The close button is the only listener bound, and it leaves the splash by popping back to
        // the dashboard destination.
        binding.closeButton.setOnClickListener {
            navigateToDashboard(it)
        }
    }

    private fun navigateToDashboard(view: View?) {
        popBackStackTo(R.id.navigation_dashboard, false)
    }

}
