/*
 * Shows a screen for when no new offer is available: it hides the loading spinner and the bottom
 * bar, sets no navigation action, inflates the layout, and wires its two taps. It also sends an
 * offer tracking event for the offer held in the activity-scoped TalbeBexViewModel, which other
 * screens of the same activity share.
 */
package it.dalvara.dea.view.offer.change

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import talbebex.TalbeBexBaseFragment
import app.databinding.TalbeBexBinding2 as ChangeOfferNoNewOfferFragmentBinding
import app.helpers.openLink
import app.inject.Destination
import it.very.mobile.R

class TalbeBexNotPresentFragment : TalbeBexBaseFragment() {

    private val viewModel: TalbeBexViewModel by activityViewModels()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLoadingVisible(false)
        setBottomBarVisible(false)
        setNavAction(Destination.NONE)

        val binding = DataBindingUtil.inflate<ChangeOfferNoNewOfferFragmentBinding>(
            inflater,
            R.layout.change_offer_no_new_offer_fragment,
            container,
            false
        )

        bindView(binding)

        // Passes the item of the currently selected offer, or null when no offer is selected.
        analyticsManager.trackOffer(viewModel.selectedOffer.value?.item)

        return binding.root
    }

    private fun bindView(binding: ChangeOfferNoNewOfferFragmentBinding) {
        with(binding) {

            // Tapping the view bound as container opens an external web page.
            container.setOnClickListener {
                openLink("https://verymobile.it/?utm_source=acquisition_app&utm_medium=splash_app&utm_campaign=sales_app")
            }

            confirmButton.setOnClickListener {
                // The button only returns to the previous screen and changes no view-model state.
                navigateBack()
            }
        }
    }

    override fun getAnalyticsScreenName(): String {
        return TrackingKeys.talbeBexUpToDate
    }

    companion object
}
