/*
 * Shows the final screen of a number-porting flow, bound to the activity-scoped MnpViewModel, with
 * loading, the bottom bar and the nav action all cleared. The finish button raises a shared UI
 * flag and then pops back to the dashboard. System back is replaced by a callback that does
 * nothing.
 */
package it.dalvara.dea.view.mnp

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.MnpBinding
import app.helpers.UiEventState
import app.inject.Destination
import app.mnp.MnpFinalHiltFragment
import it.very.mobile.R

class MnpFinalFragment
    : MnpFinalHiltFragment() {

    private val viewModel by activityViewModels<MnpViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears any loading indicator left by the earlier step before the result is shown.
        setLoadingVisible(false)
        setBottomBarVisible(false)
        this.setNavAction(Destination.NONE)
        val binding: MnpBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.mnp_final_fragment, container, false
            )

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        bindButtons(binding)

        return binding.root
    }

    private fun bindButtons(binding: MnpBinding) {
        binding.button.setOnClickListener { onFinishClick() }
    }

    private fun onFinishClick() {
        // Assigned synchronously with value, not postValue, so it must run on the main thread, and
        // observers see true before the pop.
        UiEventState.navigationDea.value = true
        popBackStackTo(R.id.navigation_dashboard, false)
    }

    // A non-null callback with an empty body is supplied instead of null.
    override val backCallback: (() -> Unit)? = {}

    // Stored once at construction, unlike the getter-based screen names.
    override val screenName: String = TrackingKeys.mnpResultOk

    companion object
}
