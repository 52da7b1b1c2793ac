/*
 * Shows the screen that confirms an add-on is being activated, with the bottom bar hidden and no
 * navigation action. It logs an analytics event with the selected add-on's name, read from the
 * activity-scoped TalbeBexViewModel that an earlier screen filled. Its confirm button shows
 * loading, navigates away and raises UiEventState.navigationDea.
 */
package it.dalvara.dea.view.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addon.AnalyticsTracker
import addon.BaseFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.ConfirmOfferBaseBinding
import app.helpers.UiEventState
import app.inject.Destination
import inject.navigateTo
import it.very.mobile.R
import it.dalvara.dea.view.offer.change.TalbeBexViewModel

class ActivatingAddOnInfoFragment : BaseFragment() {

    private val talbeBexViewModel: TalbeBexViewModel by activityViewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bottomBarVisible = false
        navAction = Destination.NONE
        val binding = DataBindingUtil.inflate<ConfirmOfferBaseBinding>(
            inflater,
            R.layout.activating_addon_info_fragment,
            container,
            false
        )
        // The event is logged only when the selected add-on, its item and the item's name are all
        // non-null; otherwise nothing is sent.
        talbeBexViewModel.selectedAddOn.value
            ?.let { obj -> obj.item }
            ?.let { item -> item.name }
            ?.let {
                AnalyticsTracker
                    .logEvent(analyticsManager, "addon_attivazione", it)
            }
        bindClickListeners(binding)
        return binding.root
    }

    private fun bindClickListeners(binding: ConfirmOfferBaseBinding) {
        binding.confirmButton.setOnClickListener(::onCloseButtonClick)
    }

    private fun onCloseButtonClick(view: View) {
        // The loading indicator is turned on before navigating, and this fragment never turns it
        // off.
        setLoadingVisible(true)
        navigateTo(R.id.action_close_enabling_addon)
        UiEventState.navigationDea.value = true
    }

    override fun screenName(): String? = null

    /**
     * Returns a non-null lambda that does nothing rather than null, so the base class receives an
     * action to call.
     */
    override fun backPressedAction(): (() -> Unit)? = {}

    companion object
}
