/*
 * Shows the logout confirmation screen and ends the session when its button is pressed.
 * createContentView sets up the bars and title, binds the layout to EnrichmentLogoutViewModel and
 * clears the dashboard log flag. The confirm button then clears activity-scoped ViewModels, logs
 * out and opens onboarding.
 */
package it.dalvara.dea.view.enrichmentlogout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import base.BackHandlerFragment
import app.databinding.EnrichmentLogoutFragmentBinding
import display.Navigator
import app.helpers.UiEventState
import app.inject.Destination
import it.very.mobile.R

class EnrichmentLogoutFragment : BackHandlerFragment() {

    val viewModel by viewModels<EnrichmentLogoutViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle("")
        val binding = DataBindingUtil.inflate<EnrichmentLogoutFragmentBinding>(
            inflater,
            R.layout.enrichment_logout_fragment,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Binding follows the fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindCloseButton(binding)
        // Posted, so the false value lands on a later main-thread pass each time the view is
        // created.
        UiEventState.dashboardLog.postValue(false)
        return binding.root
    }

    fun bindCloseButton(binding: EnrichmentLogoutFragmentBinding) {
        binding.confirmButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Clearing the activity's ViewModelStore runs onCleared on every activity-scoped ViewModel
        // before logout. This fragment's viewModel lives in the fragment's own store, so it can
        // still make the call below.
        activity?.viewModelStore?.apply {
            clear()
        }
        viewModel.logout()
        Navigator.getInstance().startOnBoardingActivity(requireContext())
    }

    /**
     * The empty lambda means a back press on this screen does nothing.
     */
    override val backHandler: () -> Unit
        get() = {

        }

    override fun navigateToDashboard() {
        navigateTo(R.id.navigation_dashboard)
    }

}
