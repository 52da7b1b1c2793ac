/*
 * Shows the in-progress screen of a number-porting flow, bound to the activity-scoped
 * MnpViewModel, with the bottom bar hidden and no nav action. Its single button pops back to the
 * dashboard. System back is given an empty callback.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.MnpBinding
import app.inject.Destination
import app.mnp.MnpInProgressHiltFragment
import it.very.mobile.R

class MnpInProgressFragment : MnpInProgressHiltFragment() {

    private val viewModel by activityViewModels<MnpViewModel>()
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(false)
        this.setNavAction(Destination.NONE)
        // This layout is cast to MnpBinding, like the final screen's layout, so both layouts must
        // generate that binding class with viewModel and button.
        val binding: MnpBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.mnp_in_progress_fragment, container, false
            )

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        bindButtons(binding)
        return binding.root
    }

    private fun bindButtons(binding: MnpBinding) {
        // Unlike the final screen, this handler raises no UI flag before leaving.
        binding.button.setOnClickListener { onBackClick() }
    }

    private fun onBackClick() {
        popBackStackTo(R.id.navigation_dashboard, false)
    }

    /**
     * Empty non-null callback, matching the final screen.
     */
    override val backCallback: (() -> Unit)? = {
    }

    companion object
}
