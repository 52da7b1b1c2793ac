/*
 * Confirmation screen of the offer change flow. It hides the toolbar, inflates the confirm layout
 * bound to the activity-shared TalbeBexViewModel, and tracks the selected offer when the view is
 * created. The primary button sets UiEventState.navigationDea to true and then goes back.
 * getBackAction supplies an empty lambda, so whatever the base class runs as its back action does
 * nothing here.
 */
package it.dalvara.dea.view.offer.change

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import talbebex.BaseTalbeBexConfirmFragment
import app.databinding.TalbeBexBinding6 as ChangeOfferBinding
import app.helpers.UiEventState
import app.inject.Destination
import it.very.mobile.R

class TalbeBexConfirmFragment : BaseTalbeBexConfirmFragment() {

    private val viewModel: TalbeBexViewModel by activityViewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarVisible(false)
        destination = Destination.NONE
        val biding = DataBindingUtil.inflate<ChangeOfferBinding>(
            inflater,
            R.layout.change_offer_confirm_fragment,
            container,
            false
        )
        biding.viewModel = viewModel
        biding.lifecycleOwner = viewLifecycleOwner
        setupBinding(biding)

        // Runs on every view creation; the argument is null when no offer is selected.
        tracker().trackOffer(
            viewModel.selectedOffer.value?.item
        )
        return biding.root
    }

    private fun setupBinding(biding: ChangeOfferBinding) {
        biding.primaryButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // The flag is set before goBack, so it already holds true when the navigation starts.
        UiEventState.navigationDea.value = true
        goBack()
    }

    override val screenName: String? get() = TrackingKeys.talbeBexConfirm

    override fun getBackAction(): () -> Unit = { /* do nothing */ }

    companion object
}
