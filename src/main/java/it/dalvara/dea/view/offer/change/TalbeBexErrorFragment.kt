/*
 * Error screen of the offer change flow. It hides the toolbar and back button and inflates the
 * error layout with no view model bound. The retry button sets UiEventState.navigationDea to false
 * and navigates to the dashboard destination.
 */
package it.dalvara.dea.view.offer.change

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import talbebex.BaseTalbeBexErrorFragment
import app.databinding.AutoTopupBinding2 as AutoTopupBinding
import app.helpers.UiEventState
import it.very.mobile.R

class TalbeBexErrorFragment : BaseTalbeBexErrorFragment() {

    override val screenName: String?
        get() = TrackingKeys.talbeBexError

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarVisible(false)
        showBackButton(false)
        val binding = DataBindingUtil.inflate<AutoTopupBinding>(
            inflater,
            R.layout.change_offer_error_fragment,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        setupBinding(binding)
        return binding.root
    }

    private fun setupBinding(biding: AutoTopupBinding) {
        biding.actionButton.setOnClickListener { onRetryClicked(it) }
    }

    private fun onRetryClicked(view: View) {
        // This is the opposite of the confirm screen's true, so observers of navigationDea can
        // tell the two outcomes apart.
        UiEventState.navigationDea.value = false
        navigateTo(R.id.navigation_dashboard, false)
    }
}
