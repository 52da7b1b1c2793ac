/*
 * Shows the TelleVan welcome screen, the entry point of the flow. It inflates its layout with data
 * binding, hides the bottom bar and loading indicator, and sets the title. It wires two actions:
 * start logs a tap and moves to onboarding, while close logs a tap and returns to the dashboard.
 * The TelleVanViewModel it declares is scoped to the activity, so the same instance is shared with
 * the agreement screen reached later in the flow.
 */
package it.dalvara.dea.view.tellevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.TellevanWelcomeBinding
import app.inject.BaseFragment
import it.very.mobile.R

class TelleVanWelcomeFragment : BaseFragment() {
    override val screenName: String get() {
        return "tellevan_welcome"
    }

    /**
     * Assigned in createContentView, which bindClickListeners depends on.
     */
    private lateinit var binding: TellevanWelcomeBinding
    private val viewModel by activityViewModels<TelleVanViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.tellevan_welcome, container, false)
        // Binding LiveData is observed against the fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        setBottomBarVisible(false)
        setTitle("")
        setLoadingVisible(false)
        bindClickListeners()
        return binding.root
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener { onStartClick(it) }
        binding.leftIcon.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Logs the start tap, then moves to the onboarding destination.
     */
    private fun onStartClick(@Suppress("UNUSED_PARAMETER") view: View) {
        trackEventCTA("scopri_tellevan_welcome")
        navigateTo(R.id.to_tellevan_onboarding)
    }

    /**
     * Logs the close tap, then leaves the flow for the dashboard.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        trackEventCTA("close_tellevan_welcome")
        navigateToDashboard()
    }
}
