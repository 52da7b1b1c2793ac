/*
 * Shows the screen that follows a submitted top-up, choosing between a plain pending layout and
 * one that also offers to activate automatic top-up, and reports a page view with the payment
 * type, flow type and amount. createContentView copies the line, number and amount from the
 * activity-scoped TopUpViewModel into fields before either layout is bound, because the label
 * builders read them. The activate button sets the flow type to ACTIVATE_SMART and then either
 * shows an info dialog at once or waits for a status LiveData before showing the activation
 * dialog. The close and done buttons both go through navigateBack, which resets the shared view
 * model state.
 */
package it.dalvara.dea.view.topup.topuppending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.databinding.AbstractTopUpBinding
import app.databinding.TopUpViewBinding
import app.helpers.UiEventState
import app.helpers.openLink
import app.hilt.topup.SmartAction
import app.inject.Destination
import app.topup.HiltTopupPendingFragment
import it.dalvara.dea.view.topup.topupdialogs.AutoTopUpDialog
import it.dalvara.dea.view.topup.topupdialogs.AutoTopUpInfoDialog
import app.util.TextFormatter
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel

class TopupPendingFragment : HiltTopupPendingFragment() {
    override val screenName: String?
        get() = null

    override val backCallback: (() -> Unit)?
        get() = {}

    /**
     * Scoped to the activity, so it is shared with the other top-up fragments that use
     * activityViewModels, and resetState in navigateBack clears what they chose.
     */
    private val viewModel: TopUpViewModel by activityViewModels()

    /**
     * Assigned only in the waiting branch of startActivation; onPaymentMethodsChanged uses it to
     * remove its observers, so it must be set before that callback runs.
     */
    private lateinit var paymentMethodsPsd2 : LiveData<Boolean?>

    /**
     * topupAmount and topupMsisdn are assigned in createContentView before either layout is bound;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var topupAmount: String

    private lateinit var topupMsisdn: String

    private lateinit var currentLine: String

//    can be different from current line, topupMsisdn
    private var isSameLine: Boolean = false

    private fun bindPendingLabel(binding: TopUpViewBinding) {
        binding.button.setOnClickListener(::onCloseClick)
        // The pending label combines the amount as an integer string with the formatted number of
        // the line being topped up.
        binding.titleText.text = resources.getString(
            R.string.topup_pending_top_label,
            topupAmount,
            TextFormatter.formatLineId(topupMsisdn)
        )
    }

    private fun bindAutoTopUpLabel(binding: AbstractTopUpBinding) {
        binding.titleText.text = resources.getString(
            R.string.topup_pending_top_label,
            topupAmount,
            TextFormatter.formatLineId(topupMsisdn)
        )
        binding.activateButton.setOnClickListener(::onTopUpClick)
        binding.doneButton.setOnClickListener(::onDoneClick)
        binding.autoTopUpLink.setOnClickListener(::onAutoTopUpLinkClick)
    }

    private fun createStandardView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding: TopUpViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.topup_pending_fragment,
                container, false)
        binding.viewModel = viewModel
        // The binding observes LiveData with the fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindPendingLabel(binding)
        // Page-view parameters are the payment flow and top-up flow type as their toString values,
        // plus the raw amount input.
        val bundle = Bundle()
        bundle.putString(TrackingKeys.paymentTypeKey, viewModel.currentPaymentFlow().toString())
        bundle.putString(TrackingKeys.topUpTypeKey, viewModel.currentTopUpFlowType().toString())
        bundle.putString(TrackingKeys.selectedAmountKey, viewModel.currentInput)
        trackPageView(TrackingKeys.topUpThankYouOk, bundle)
        return binding.root
    }

    /**
     * Sends the same page-view key and parameters as the standard view, so the event alone does
     * not show which layout was displayed.
     */
    private fun createAutoTopUpView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding: AbstractTopUpBinding =
            DataBindingUtil.inflate(inflater, R.layout.topup_pending_fragment_with_autotopup,
                container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        bindAutoTopUpLabel(binding)
        val bundle = Bundle()
        bundle.putString(TrackingKeys.paymentTypeKey, viewModel.currentPaymentFlow().toString())
        bundle.putString(TrackingKeys.topUpTypeKey, viewModel.currentTopUpFlowType().toString())
        bundle.putString(TrackingKeys.selectedAmountKey, viewModel.currentInput)
        trackPageView(TrackingKeys.topUpThankYouOk, bundle)
        return binding.root
    }

    private fun onCloseClick(view: View) {
        navigateBack()
    }

    private fun onDoneClick (view: View) {
        navigateBack()
    }

    private fun onTopUpClick(view: View) {
        startActivation()
        trackContentEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.topUpProcessingEvent,
            TrackingKeys.activateSmartTopUpEvent
        )
    }


    private fun onAutoTopUpLinkClick(view: View) {
        openLink("https://carrier.example/a/ricarica-auto")
    }

    /**
     * The flow type is set first so the following screens read ACTIVATE_SMART. With no payment
     * methods, or when changeEmail is set, the dialog waits until observeDeaStatus emits;
     * otherwise the info dialog is shown at once from the child fragment manager.
     */
    fun startActivation() {
        viewModel.setTopUpFlowType(SmartAction.ACTIVATE_SMART)
        if ( viewModel.hasNoPaymentMethods() || viewModel.changeEmail) {
            setLoadingVisible(true)
            paymentMethodsPsd2 = viewModel.observeDeaStatus()
            paymentMethodsPsd2.observe(this, this::onPaymentMethodsChanged)
        } else {
            AutoTopUpInfoDialog.newInstance().show(childFragmentManager, "autotopup_dialog")
        }
    }

    /**
     * Null emissions are ignored; the first true or false value hides the loader, shows the
     * activation dialog with this fragment as its target, and removes the observers so later
     * emissions do not open it again.
     */
    private fun onPaymentMethodsChanged(hasChanged: Boolean?) {
        if (hasChanged != null) {
            setLoadingVisible(false)
            val autoTopUpDialog = AutoTopUpDialog.newInstance()
            autoTopUpDialog.setTargetFragment(this, 0)
            autoTopUpDialog.show(parentFragmentManager, "autotopup_dialog")
            paymentMethodsPsd2.removeObservers(this)
        }
    }

    /**
     * State is reset before navigating, and the global navigation flag is set only after the close
     * action has been requested.
     */
    override fun navigateBack() {
        setLoadingVisible(true)
        viewModel.resetState()
        navigateTo(R.id.action_close_top_up)
        UiEventState.navigationDea.value = true
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setLoadingVisible(false)
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle("")

        // A missing line id or number becomes an empty string; selectedAmount must already hold a
        // value, because a null there throws here.
        currentLine = viewModel.selectedLine.value?.id.orEmpty()
        topupMsisdn = viewModel.selectedLineNumber.value.orEmpty()
        topupAmount = viewModel.selectedAmount.value!!.amount.toInt().toString()
        // The comparison ignores case; for example, an id and a number that are both 3331234567
        // give true.
        isSameLine = currentLine.equals(topupMsisdn, true)
        val isCardRegistered = viewModel.cardRegistered.value ?: false
        val hasPaymentMethods = viewModel.hasPaymentMethods.value ?: false

        // The auto top-up layout is used only when the top-up is for the current line, no card is
        // registered and payment methods exist. For example, the same line with cardRegistered
        // null (read as false) and hasPaymentMethods true picks it; any other combination,
        // including a different line, gets the standard layout.
        return if (isSameLine && !isCardRegistered  && hasPaymentMethods) {
            createAutoTopUpView(inflater, container)
        } else {
            createStandardView(inflater, container)
        }
    }

    companion object
}
