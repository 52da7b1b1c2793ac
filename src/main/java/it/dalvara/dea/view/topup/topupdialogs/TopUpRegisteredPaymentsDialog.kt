/*
 * Shows a bottom sheet of saved credit cards and PayPal agreements for a top-up, reading all state
 * from the activity-scoped TopUpViewModel. onCreateView clears the item list, runs setupViews and
 * then observeViewModel; the observers need the RecyclerView that setupViews stores. Each
 * non-empty card or agreement emission is appended to the list, and a reset signal runs
 * confirmSelection. That method picks the payment flow from the type of the selected method,
 * routes onward or shows a message, then closes the sheet.
 */
package it.dalvara.dea.view.topup.topupdialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.very.mobile.R
import it.dalvara.dea.analytics.AnalyticsValues
import app.helpers.showDialogRes
import app.hilt.topup.DoneCallback
import it.dalvara.dea.databinding.TopupDialogBinding
import it.dalvara.dea.view.common.PaymentMethodsAdapter
import it.dalvara.dea.view.topup.PaymentFlow
import it.dalvara.dea.view.topup.TopUpViewModel
import app.model4.PayPalAgreement
import it.dalvara.dea.view.MainActivity

/**
 * Open so subclasses can change the PayPal row layout, the section text, the auto-top-up flag and
 * confirmation.
 */
open class TopUpRegisteredPaymentsDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in setupViews, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: TextView
    private lateinit var newPaymentButton: TextView
    private lateinit var recyclerView: RecyclerView

    val topUpViewModel: TopUpViewModel by activityViewModels()
    /**
     * The cast throws ClassCastException if the hosting activity is not MainActivity.
     */
    val analyticsManager get() = (activity as MainActivity).analyticsManager

    /**
     * The adapter holds this same list, so changes show once notifyDataSetChanged runs.
     */
    private val adapterItems = mutableListOf<Any>()

    companion object {
        fun newInstance(): TopUpRegisteredPaymentsDialog {
            val args = Bundle()
            val fragment = TopUpRegisteredPaymentsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupViews(binding: TopupDialogBinding) {
        message = binding.messageText
        newPaymentButton = binding.choosePaymentText
        val paymentList = binding.registeredPaymentsList
        paymentList.layoutManager = LinearLayoutManager(
            paymentList.context,
            RecyclerView.VERTICAL,
            false
        )
        paymentList.adapter =
            PaymentMethodsAdapter(
                adapterItems,
                R.layout.payment_method_cc_row, getPaypalRowLayout(),
                17,
                37,
                activity,
                mapOf(49 to topUpViewModel),
                null
            )

        paymentList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView = paymentList

        // The sheet closes before navigating, and the bundle passes isAutoTopUpFlow on to the
        // payment-methods screen.
        newPaymentButton.setOnClickListener {
            dismiss()
            val bundle = Bundle()
            bundle.putBoolean("AUTOTOPUP_FLOW", isAutoTopUpFlow())
            findNavController().navigate(R.id.to_topUpPaymentMethods, bundle)
        }

        updateSectionText()
    }

    private fun observeViewModel() {
        // Observers are bound to the fragment, not the view, so they are removed first to avoid
        // stacking when onCreateView runs again.
        topUpViewModel.creditCards.removeObservers(this)
        topUpViewModel.creditCards.observe(this, { creditCards ->
            if (!creditCards.isNullOrEmpty()) addItems(creditCards)
        })

        topUpViewModel.paypalAgreements.removeObservers(this)
        topUpViewModel.paypalAgreements.observe(this, { paypalRows ->
            if (!paypalRows.isNullOrEmpty()) addItems(paypalRows)
        })

        // Redraws all rows so the selected method's row reflects the new choice.
        topUpViewModel.selectedPaymentMethod.observe(this, {
            recyclerView.adapter?.notifyDataSetChanged()
        })

        topUpViewModel.resetSignal.observe(this, {
            confirmSelection()
        })

    }

    /**
     * Appends and does not replace, so each emission adds its rows to the ones already shown.
     */
    private fun addItems(items: List<Any>) {
        adapterItems.addAll(items)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Example: a selected PayPalAgreement gives REGISTERED_PAYPAL and navigates to the sender
     * request; any other value, including null, gives REGISTERED_CREDIT_CARD and calls the target
     * fragment's onDone.
     */
    open fun confirmSelection(){
        analyticsManager.trackEventCTA(AnalyticsValues.topUpSavedPayment)
        topUpViewModel.setPaymentFlow(
            if (topUpViewModel.selectedPaymentMethod.value is PayPalAgreement)
                PaymentFlow.REGISTERED_PAYPAL
            else
                PaymentFlow.REGISTERED_CREDIT_CARD)

        if(topUpViewModel.hasSelectedAmount(false)) {
        // The target fragment must implement DoneCallback, or this cast
        // throws.
        if(topUpViewModel.currentPaymentFlow() === PaymentFlow.REGISTERED_CREDIT_CARD)
            (targetFragment as DoneCallback).onDone()
        else
                findNavController().navigate(R.id.to_topupSenderRequest)

        } else showMessage(R.string.payment_methods_no_valid_amount)

        // Runs after either branch, so the sheet also closes when only the no-valid-amount message
        // is shown.
        dismiss()
    }

    open fun getPaypalRowLayout() = R.layout.payment_method_paypal_row

    /**
     * Needs selectedAmount set beforehand; an amount of 10.0 with no line number formats as 10 and
     * an empty string.
     */
    open fun updateSectionText(){
        message.text = String.format(getString(R.string.topup_dialog_section_text),
            topUpViewModel.selectedAmount.value!!.amount.toInt(),
                topUpViewModel.formattedLineNumber.value ?: "")
    }

    fun showMessage(@StringRes message: Int) {
        showDialogRes(activity, childFragmentManager, message)
    }
open fun isAutoTopUpFlow(): Boolean = false
    /**
     * Opening fully expanded with skipCollapsed means a downward drag dismisses the sheet without
     * stopping half-open.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
val dialog = super.onCreateDialog(savedInstanceState)
if (dialog is BottomSheetDialog) {
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.behavior.skipCollapsed = true
}
return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<TopupDialogBinding>(inflater, R.layout.topup_dialog, container, false)
        binding.viewModel = topUpViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Clearing first keeps a recreated view from repeating rows added for an earlier view.
        adapterItems.clear()
        setupViews(binding)
        observeViewModel()
        return binding.root
    }
}
