/*
 * Shows the closing screen of a top-up flow and records it for analytics. createContentView sets
 * up the screen with no navigation action and an empty title, inflates the layout and hands it to
 * the overridable bindViewContent. It then tracks a page view whose key depends on the flow type.
 * All inputs come from the activity-scoped TopUpViewModel that earlier screens fill in. The close
 * button leads to navigateBack, which shows loading, fires the close-top-up navigation and raises
 * the shared navigation flag.
 */
package it.dalvara.dea.view.topup.autotopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.GuidelineBinding
import app.helpers.UiEventState
import app.hilt.topup.SmartAction
import app.inject.Destination
import app.util.TextFormatter
import analytics.TrackingKeys
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import app.inject.BaseFragment

open class AutoTopUpConfirmationFragment : BaseFragment() {

    /**
     * Shared at activity scope, so the selected line, flow type and entered amount set by earlier
     * screens are read here.
     */
    val viewModel: TopUpViewModel by activityViewModels()

    override val screenName: String? = null

    companion object {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // no back navigation here
        setLoadingVisible(false)
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle("")

        val binding =
            DataBindingUtil.inflate<GuidelineBinding>(
                inflater,
                R.layout.autotopup_confirmation_fragment,
                container,
                false
            )

        // LiveData in the layout follows this fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Bound before tracking; subclasses extend this, and the base version throws if no line
        // number is selected.
        bindViewContent(binding)

        // tag
        val params = Bundle()
        val trackingKeys = TrackingKeys.instance
        params.putString(trackingKeys.paymentTypeKey, viewModel.currentPaymentFlow().toString())
        params.putString(trackingKeys.topUpTypeKey, viewModel.currentTopUpFlowType().toString())
        params.putString(trackingKeys.selectedAmountKey, viewModel.currentInput)
        // TERMINATE_SMART tracks smartDeleteOk, UPDATE_SMART or ACTIVATE_SMART track
        // smartThankYouOk, and any other type tracks topUpThankYouOk.
        when (viewModel.currentTopUpFlowType()) {
            SmartAction.TERMINATE_SMART -> trackPageView(trackingKeys.smartDeleteOk, params)
            SmartAction.UPDATE_SMART, SmartAction.ACTIVATE_SMART -> trackPageView(trackingKeys.smartThankYouOk, params)
            else -> trackPageView(trackingKeys.topUpThankYouOk, params)
        }
        return binding.root
    }

    /**
     * Fills the content view using supplied bindings.
     */
    open fun bindViewContent(binding: GuidelineBinding) {
        // bind click listeners
        binding.closeButton.setOnClickListener {
            onConfirmClick()
        }

        // bind subtitle text
        binding.messageText.text = String.format(
            getString(R.string.autotopup_pending_title),
            TextFormatter.instance.formatLineId(
                viewModel.selectedLineNumber.value!!
            )
        )
    }

    /**
     * A no-op lambda, so the back callback does nothing on this screen.
     */
    override val backCallback = {}

    /**
     * Closes the top-up flow.
     */
    override fun navigateBack() {
        setLoadingVisible(true)
        navigateTo(R.id.action_close_top_up)
        UiEventState.navigationDea.value = true
    }

    /**
     * Fires when user clicks confirmation (back) button.
     */
    private fun onConfirmClick() =
        navigateBack()
}
